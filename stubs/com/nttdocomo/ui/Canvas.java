/* Stands in for the phone's i-appli runtime: a 240x240 screen and its soft key labels. */
package com.nttdocomo.ui;

public abstract class Canvas
{
	final Graphics graphics = new Graphics();
	final String[] softLabels = {"", ""};
	
	public Graphics getGraphics() { return graphics; }
	
	public int getHeight() { return 240; }
	
	public void setSoftLabel(int key, String label) { softLabels[key] = label; }
	
	public void processEvent(int type, int param) { }
	
	public abstract void paint(Graphics g);
}
