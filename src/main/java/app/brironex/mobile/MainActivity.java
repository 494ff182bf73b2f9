/*
 * An activity that takes all its behavior from Capacitor's BridgeActivity and adds nothing.
 */
package app.brironex.mobile;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
