/*
 * Integer codes identifying device types, numbered one through five.
 */
package com.torsavio.miremex.mame.constant;

public interface DeviceConstant {
	int DEVICE_GENEREIC = 1; // 0001
	int DEVICE_OUYA = 2;
	int DEVICE_SHIELD = 3;
	int DEVICE_JXDS7800 = 4;
	int DEVICE_AGAMEPAD2 = 5;
}
