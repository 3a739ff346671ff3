package com.zaldetor.myapplication11;

/**
 * Keyed page opened with the int extra "key"; like Davidson, it shows the key it was opened for.
 */
public class Motivation extends Davidson {
}
