// Stand-in for the engine's multi-touch controller: set on the engine, every pointer's down and up count.
package org.anddev.andengine.extension.input.touch.controller;

/**
 * Empty in this stub, so it handles no pointers.
 */
public class MultiTouchController {
}
