/* Stands in for the phone's i-appli runtime: size triangles (type 3) with one colour for all. */
package com.nttdocomo.ui.graphics3d;

public class Primitive
{
	private final int[] vertices, colors = new int[1];
	
	public Primitive(int type, int param, int size) { vertices = new int[size * type * 3]; }
	
	public int[] getVertexArray() { return vertices; }
	
	public int[] getColorArray() { return colors; }
}
