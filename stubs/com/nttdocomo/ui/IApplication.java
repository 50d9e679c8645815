/*
 * Stands in for the phone's i-appli runtime. main is the host: it creates the application class
 * named on the command line, as the phone takes it from the descriptor, and starts it.
 */
package com.nttdocomo.ui;

public abstract class IApplication
{
	public abstract void start();
	
	public static void main(String[] args) throws Exception {
		((IApplication)Class.forName(args[0]).getDeclaredConstructor().newInstance()).start();
	}
}
