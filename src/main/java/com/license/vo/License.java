/*
 * Serializable holder of an expiry date and a MAC address, both kept as strings, with getters but
 * no setters or constructor arguments.
 */
package com.license.vo;

import java.io.Serializable;

public class License implements Serializable {

	private String expiresDate;
	private String macAddr;

	public String getExpiresDate() {
		return expiresDate;
	}

	public String getMacAddr() {
		return macAddr;
	}
}
