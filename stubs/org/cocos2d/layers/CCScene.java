/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
	public static CCScene node() {
		return new CCScene();
	}
}
