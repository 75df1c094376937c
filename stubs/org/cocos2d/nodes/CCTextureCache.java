/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

/**
 * Cached textures hold only the image size; no pixels are loaded.
 */
public class CCTextureCache {
	private static final CCTextureCache sharedTextureCache_ = new CCTextureCache();
	private final Map<String, CCTexture2D> textures_ = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return sharedTextureCache_;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D texture = textures_.get(path);
		if (texture == null) {
			texture = new CCTexture2D(CCDirector.sharedDirector().getActivity().getAssets(), path);
			textures_.put(path, texture);
		}
		return texture;
	}
}
