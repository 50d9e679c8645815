/* Stands in for the phone's i-appli runtime: an affine transform, a 3x4 matrix in rows. */
package com.nttdocomo.ui.util3d;

public class Transform
{
	private final float[] m = new float[12];
	
	public Transform() { setIdentity(); }
	
	public void setIdentity() {
		for (int i = 0; i < 12; i++) m[i] = (i % 5 == 0) ? 1 : 0;
	}
	
	public void translate(float x, float y, float z) {
		for (int r = 0; r < 12; r += 4) m[r + 3] += m[r] * x + m[r + 1] * y + m[r + 2] * z;
	}
	
	/** The camera transform: position to the origin, looking along -z at point, up along +y. */
	public void lookAt(Vector3D position, Vector3D point, Vector3D up) {
		float[] f = unit(point.x - position.x, point.y - position.y, point.z - position.z);
		float[] s = unit(f[1] * up.z - f[2] * up.y, f[2] * up.x - f[0] * up.z, f[0] * up.y - f[1] * up.x);
		float[] u = {s[1] * f[2] - s[2] * f[1], s[2] * f[0] - s[0] * f[2], s[0] * f[1] - s[1] * f[0]};
		float[][] rows = {s, u, {-f[0], -f[1], -f[2]}};
		for (int r = 0; r < 3; r++) {
			float[] a = rows[r];
			System.arraycopy(a, 0, m, r * 4, 3);
			m[r * 4 + 3] = -(a[0] * position.x + a[1] * position.y + a[2] * position.z);
		}
	}
	
	/** Replaces the point p with its image. */
	public void transformPoint(float[] p) {
		float x = p[0], y = p[1], z = p[2];
		for (int r = 0; r < 3; r++) p[r] = m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z + m[r * 4 + 3];
	}
	
	private static float[] unit(float x, float y, float z) {
		float l = (float)Math.sqrt(x * x + y * y + z * z);
		return new float[] {x / l, y / l, z / l};
	}
}
