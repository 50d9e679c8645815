/* Stands in for the phone's i-appli runtime: a back buffer that unlock(true) shows, and flat triangles. */
package com.nttdocomo.ui;

import com.nttdocomo.ui.graphics3d.Graphics3D;
import com.nttdocomo.ui.graphics3d.Primitive;
import com.nttdocomo.ui.util3d.Transform;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Draws into a 240x240 back buffer that unlock(true) copies to screen under the screen's lock.
 * renderObject3D maps each triangle through its transform and the camera, scales it by a fixed
 * factor in parallel view or by focal/depth in perspective, and fills it in the first colour.
 */
public class Graphics implements Graphics3D
{
	private static final int[] NAMED = {
		0x000000, 0x0000FF, 0x00FF00, 0x00FFFF, 0xFF0000, 0xFF00FF, 0xFFFF00, 0xFFFFFF,
		0x808080, 0x000080, 0x008000, 0x008080, 0x800000, 0x800080, 0x808000, 0xC0C0C0,
	};
	
	final BufferedImage screen = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
	private final BufferedImage back = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D g = back.createGraphics();
	
	private Transform camera = new Transform();
	/** Screen pixels per unit in the parallel view; 0 in the perspective view. */
	private float scaleX = 1, scaleY = 1, zNear, zFar, focal;
	
	public static int getColorOfRGB(int r, int g, int b) { return (r << 16) | (g << 8) | b; }
	
	public static int getColorOfName(int name) { return NAMED[name]; }
	
	public void lock() { }
	
	public void unlock(boolean show) {
		if (show) synchronized (screen) { screen.setData(back.getRaster()); }
	}
	
	public void setColor(int color) { g.setColor(new Color(color)); }
	
	public void fillRect(int x, int y, int width, int height) { g.fillRect(x, y, width, height); }
	
	public void drawString(String s, int x, int y) { g.drawString(s, x, y); }
	
	public void setTransform(Transform transform) { camera = transform; }
	
	public void setParallelView(int width, int height) { scaleX = 240f / width; scaleY = 240f / height; }
	
	public void setPerspectiveView(float zNear, float zFar, float angle) {
		scaleX = 0;
		this.zNear = zNear;
		this.zFar = zFar;
		focal = 120 / (float)Math.tan(Math.toRadians(angle) / 2);
	}
	
	public void renderObject3D(Primitive primitive, Transform transform) {
		int[] v = primitive.getVertexArray(), xs = new int[3], ys = new int[3];
		g.setColor(new Color(primitive.getColorArray()[0]));
		for (int k = 0; k < v.length; ) {
			boolean shown = true;
			for (int i = 0; i < 3; i++, k += 3) {
				float[] p = {v[k], v[k + 1], v[k + 2]};
				transform.transformPoint(p);
				camera.transformPoint(p);
				float depth = -p[2], sx = scaleX, sy = scaleY;
				if (sx == 0) {
					shown &= depth >= zNear && depth <= zFar;
					sx = sy = focal / depth;
				}
				xs[i] = Math.round(120 + p[0] * sx);
				ys[i] = Math.round(120 - p[1] * sy);
			}
			if (shown) g.fillPolygon(xs, ys, 3);
		}
	}
	
	/** Triangles are drawn at once: nothing is queued. */
	public void flushBuffer() { }
}
