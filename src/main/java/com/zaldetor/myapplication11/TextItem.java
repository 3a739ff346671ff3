/*
 * Holds a label string and a value string, readable through public fields or getters and set
 * through setters.
 */
package com.zaldetor.myapplication11;

public class TextItem {
    public String label;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String value;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExtra(String extra) {
    }

}
