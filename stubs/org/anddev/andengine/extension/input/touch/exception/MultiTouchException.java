// Stand-in for the engine's multi-touch exception; nothing throws it here.
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends RuntimeException {
}
