/* Stands in for the phone's i-appli runtime: the 3D side of a Graphics. */
package com.nttdocomo.ui.graphics3d;

import com.nttdocomo.ui.util3d.Transform;

public interface Graphics3D
{
	void setTransform(Transform transform);
	void setParallelView(int width, int height);
	void setPerspectiveView(float zNear, float zFar, float angle);
	void renderObject3D(Primitive primitive, Transform transform);
	void flushBuffer();
}
