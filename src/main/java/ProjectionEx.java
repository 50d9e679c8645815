/*
 * Creates the canvas, shows it, and runs its loop on a new thread.
 */
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.IApplication;

public class ProjectionEx extends IApplication
{
	public void start() 
	{
		ProjectionCanvas canvas = new ProjectionCanvas();
		Display.setCurrent(canvas);
		new Thread(canvas).start();
	}
}
