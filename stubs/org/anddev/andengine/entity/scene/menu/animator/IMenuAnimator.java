// Stand-in for the engine's menu animator: places a menu's items.
package org.anddev.andengine.entity.scene.menu.animator;

import org.anddev.andengine.entity.scene.menu.MenuScene;

public interface IMenuAnimator {
	void buildAnimations(MenuScene pMenuScene);
}
