/*
 * Stands in for the phone's i-appli runtime: shows the current canvas in a window, where a display
 * exists, with the soft labels under it, and hands it keys 0-9, F1 and F2 as the phone's digit
 * keys and soft keys 1 (21) and 2 (22).
 */
package com.nttdocomo.ui;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Display
{
	static volatile Canvas current;
	private static JFrame frame;
	
	public static void setCurrent(Canvas canvas) {
		current = canvas;
		if (!GraphicsEnvironment.isHeadless()) SwingUtilities.invokeLater(Display::open);
	}
	
	private static void open() {
		if (frame != null) return;
		JComponent view = new JComponent() {
			protected void paintComponent(java.awt.Graphics g) {
				synchronized (current.graphics.screen) { g.drawImage(current.graphics.screen, 0, 0, null); }
				g.drawString("F1 " + current.softLabels[0], 4, 255);
				g.drawString("F2 " + current.softLabels[1], 124, 255);
			}
		};
		view.setPreferredSize(new Dimension(240, 260));
		frame = new JFrame();
		frame.add(view);
		frame.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) { key(0, e.getKeyCode()); }
			public void keyReleased(KeyEvent e) { key(1, e.getKeyCode()); }
		});
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
		new Timer(50, e -> view.repaint()).start();
	}
	
	private static void key(int type, int k) {
		int code = (k >= KeyEvent.VK_0 && k <= KeyEvent.VK_9) ? k - KeyEvent.VK_0
			: (k == KeyEvent.VK_F1) ? 21 : (k == KeyEvent.VK_F2) ? 22 : -1;
		if (code >= 0) current.processEvent(type, code);
	}
}
