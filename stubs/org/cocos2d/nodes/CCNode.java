/* Stand-in for the cocos2d-android engine: a plain replacement that draws nothing. */
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Holds node state and runs actions and scheduled selectors, but draws nothing, so position,
 * anchor point, scale, visibility and z order change nothing on screen, unlike the engine.
 */
public class CCNode {
	private final CGPoint position_ = new CGPoint();
	private final CGPoint anchorPoint_ = CGPoint.ccp(0.5f, 0.5f);
	private final CGSize contentSize_ = new CGSize();
	public float scaleX_ = 1;
	public float scaleY_ = 1;
	private boolean visible_ = true;
	private boolean isRunning_;
	private int zOrder_;
	private CCNode parent_;
	private final List<CCNode> children_ = new ArrayList<CCNode>();
	private final List<CCAction> actions_ = new ArrayList<CCAction>();
	/** selector name to {interval, elapsed} */
	private final Map<String, float[]> selectors_ = new LinkedHashMap<String, float[]>();

	/** Calls the public method of target named selector, with one argument of the given type or none. */
	public static void perform(Object target, String selector, Class<?> type, Object arg) {
		try {
			if (type == null)
				target.getClass().getMethod(selector).invoke(target);
			else
				target.getClass().getMethod(selector, type).invoke(target, arg);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		child.parent_ = this;
		insertChild(child, z);
		if (isRunning_) {
			child.onEnter();
			child.onEnterTransitionDidFinish();
		}
	}

	public void reorderChild(CCNode child, int z) {
		children_.remove(child);
		insertChild(child, z);
	}

	private void insertChild(CCNode child, int z) {
		child.zOrder_ = z;
		int i = children_.size();
		while (i > 0 && children_.get(i - 1).zOrder_ > z)
			i--;
		children_.add(i, child);
	}

	public List<CCNode> getChildren() {
		return children_;
	}

	public CCNode getParent() {
		return parent_;
	}

	public CGPoint getPosition() {
		return CGPoint.make(position_.x, position_.y);
	}

	public void setPosition(CGPoint p) {
		position_.x = p.x;
		position_.y = p.y;
	}

	/**
	 * The anchor point is stored here, but no code in this stub reads it.
	 */
	public void setAnchorPoint(CGPoint p) {
		anchorPoint_.x = p.x;
		anchorPoint_.y = p.y;
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize_.width, contentSize_.height);
	}

	public void setContentSize(float width, float height) {
		contentSize_.width = width;
		contentSize_.height = height;
	}

	public float getScaleX() {
		return scaleX_;
	}

	public float getScaleY() {
		return scaleY_;
	}

	public void setScaleX(float s) {
		scaleX_ = s;
	}

	public void setScaleY(float s) {
		scaleY_ = s;
	}

	public void setScale(float s) {
		scaleX_ = s;
		scaleY_ = s;
	}

	public boolean getVisible() {
		return visible_;
	}

	public void setVisible(boolean v) {
		visible_ = v;
	}

	public void runAction(CCAction action) {
		action.start(this);
		actions_.add(action);
	}

	public void stopAction(CCAction action) {
		actions_.remove(action);
	}

	public void stopAllActions() {
		actions_.clear();
	}

	public int numberOfRunningActions() {
		return actions_.size();
	}

	public void schedule(String selector) {
		schedule(selector, 0);
	}

	public void schedule(String selector, float interval) {
		float[] timer = selectors_.get(selector);
		if (timer != null)
			timer[0] = interval;
		else
			selectors_.put(selector, new float[] { interval, 0 });
	}

	public void unschedule(String selector) {
		selectors_.remove(selector);
	}

	public void onEnter() {
		isRunning_ = true;
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onEnter();
	}

	public void onEnterTransitionDidFinish() {
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onEnterTransitionDidFinish();
	}

	public void onExit() {
		isRunning_ = false;
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.onExit();
	}

	/** This node and all below it, parents first. */
	void collect(List<CCNode> out) {
		out.add(this);
		for (CCNode child : children_)
			child.collect(out);
	}

	void stepActions(float dt) {
		for (CCAction action : new ArrayList<CCAction>(actions_)) {
			if (!actions_.contains(action))
				continue;
			action.step(dt);
			if (action.isDone())
				actions_.remove(action);
		}
	}

	void stepSelectors(float dt) {
		for (String selector : new ArrayList<String>(selectors_.keySet())) {
			float[] timer = selectors_.get(selector);
			if (timer == null)
				continue;
			timer[1] += dt;
			if (timer[1] >= timer[0]) {
				float elapsed = timer[1];
				timer[1] = 0;
				perform(this, selector, float.class, elapsed);
			}
		}
	}
}
