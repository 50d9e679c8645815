/* Stands in for the phone's i-appli runtime: a point or direction. */
package com.nttdocomo.ui.util3d;

public class Vector3D
{
	final float x, y, z;
	
	public Vector3D(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
}
