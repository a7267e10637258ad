/*
 * Holds the outcome of a media launch as a success flag, a numeric code and a message. The
 * no-argument constructor gives false, 0 and "default".
 */
package com.lanmero.remote.control.wifiremote.model;

public class LaunchStatus {
	public boolean success;
    public int code;
    public String message;
    
 // Default Constructor    
    public LaunchStatus() {  
    	success = false;
    	code = 0;
    	message = "default";
        }  
     
      //Parameterized Constructor    
    public LaunchStatus(boolean success, int code, String message) {    
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
