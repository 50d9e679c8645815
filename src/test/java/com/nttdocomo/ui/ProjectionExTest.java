package com.nttdocomo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.stream.IntStream;
import org.junit.Test;

/** Starts ProjectionEx as the phone's runtime does, headless, and reads the screen. */
public class ProjectionExTest
{
	private final Canvas canvas;
	
	public ProjectionExTest() throws Exception {
		IApplication.main(new String[] {"ProjectionEx"});
		canvas = Display.current;
		Thread.sleep(500);
	}
	
	private int[] shown() throws Exception {
		Thread.sleep(100);
		synchronized (canvas.graphics.screen) { return canvas.graphics.screen.getRGB(0, 0, 240, 240, null, 0, 240); }
	}
	
	/** The rows of the tree pixels (shades 0x00GG00) shown from row top to bottom. */
	private IntStream trees(int top, int bottom) throws Exception {
		int[] p = shown();
		return IntStream.range(top * 240, bottom * 240).filter(i -> (p[i] & 0xFF00FF) == 0).map(i -> i / 240);
	}
	
	/** Whether a tree stands above the horizon (row 110) in one of the next frames. */
	private boolean treesAboveHorizon(int frames) throws Exception {
		for (int i = 0; i < frames; i++) if (trees(16, 104).findAny().isPresent()) return true;
		return false;
	}
	
	private void event(int type, int key) throws Exception {
		canvas.processEvent(type, key);
		Thread.sleep(200);
	}
	
	/** The top rows hold only sky and the white title. */
	private int title() throws Exception { return Arrays.hashCode(Arrays.copyOf(shown(), 16 * 240)); }
	
	@Test
	public void startShowsSkyGroundAndTitle() throws Exception {
		int[] p = shown();
		assertEquals(0x6464FF, p[2 * 240 + 200] & 0xFFFFFF);
		assertEquals(0x60E060, p[238 * 240 + 200] & 0xFFFFFF);
		assertTrue(Arrays.stream(p, 0, 16 * 240).anyMatch(c -> (c & 0xFFFFFF) == 0xFFFFFF));
	}
	
	/** Trees slide toward the camera, so the lowest tree row grows, and vanish past it (row 189). */
	@Test
	public void treesAppearSlideAndVanish() throws Exception {
		int first = -1;
		for (int i = 0; i < 30 && first < 0; i++) first = trees(0, 240).max().orElse(-1);
		assertTrue(first >= 0);
		Thread.sleep(1000);
		assertTrue(trees(0, 240).max().getAsInt() > first);
		for (int i = 0; i < 50; i++) assertEquals(0, trees(195, 240).count());
	}
	
	@Test
	public void softKey2SwitchesProjectionAndOtherEventsDoNot() throws Exception {
		int parallel = title();
		assertTrue(treesAboveHorizon(40));
		event(0, 22);
		int perspective = title();
		assertNotEquals(parallel, perspective);
		assertTrue(!treesAboveHorizon(10));
		event(1, 22);
		event(0, 21);
		assertEquals(perspective, title());
		assertTrue(!treesAboveHorizon(10));
		event(0, 22);
		assertEquals(parallel, title());
		assertTrue(treesAboveHorizon(40));
	}
}
