// Stand-in for the engine's font: texts name it; no glyphs are rendered.
package org.anddev.andengine.opengl.font;

public class Font {
}
