/*
 * Holds a text label and a selected flag that starts false; toString returns the label, so
 * printing the object shows that text.
 */
package com.lanmero.remote.control;

public class RemoteOption {
	
	public String label;
	
	public RemoteOption(String label) {
		this.label = label;
		this.selected = selected;
	}

	public String getLabel() {
		return label;
	}

	public boolean selected;

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
	public String toString() {
		return label;
	}
}
