// Stand-in for the engine's menu item: a shape with an id.
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
