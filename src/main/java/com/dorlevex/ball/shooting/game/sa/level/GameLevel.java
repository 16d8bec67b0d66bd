/*
 * Holds one level's target score, time limit and queue of timed Actions. reloadActions returns the
 * old actions to the usedActions pool and builds new ones from configuration rows. getAction keeps
 * returning the current action until it is finished, then drops finished actions from the head of
 * the queue into the pool and takes the next one. Pooling means Action objects outlive a single
 * level, so callers must not keep references across reloads.
 */
package com.dorlevex.ball.shooting.game.sa.level;

import com.daltalin.game.cache.ListBuffer;

import java.util.Iterator;

public class GameLevel {

	protected int _time = 0;
	protected int _targetscore = 0;
	protected Action crtAction = null;
	protected ListBuffer<Action> actions = new ListBuffer<Action>(20);
	protected ListBuffer<Action> usedActions = new ListBuffer<Action>(20);
	public int _index = -1;

	public void setScoreTime(int score, int time) {
		this._targetscore = score;
		this._time = time;
	}

	/**
	 * Reads rows offset to len-1, each laid out as {start seconds, duration seconds, target}. Each
	 * action starts from the previous row's target, and the first starts from 0.5. For the rows
	 * {10,4.8,0} and {15,4.8,1}, action 0 runs 10000–14800 ms from 0.5 to 0, and action 1 runs
	 * 15000–19800 ms from 0 to 1.
	 */
	public void reloadActions(float[][] confs, int offset, int len) {
		crtAction=null;
		Iterator<Action> it = actions.iterator();
		while(it.hasNext()){
			Action act = it.next();
			usedActions.add(act);
			it.remove();
			
		}
		int actIndex = 0;
		float lastStand = 0.5f;
		for(int i=offset; i<len; i++) {
			Action action = createAction(confs[i], lastStand);
			action.setIndex(actIndex++);
			this.actions.add(action);
			lastStand = confs[i][2];
		}
	}

	public Action createAction(float[] conf, float lastStand) {
		// Reuses a pooled Action when one is available and creates a new one when the pool yields
		// null.
		Action action = usedActions.removeLast();
		if(action==null)action = new Action();
		// Seconds become milliseconds, and the cast truncates any fraction below a millisecond.
		long startTime = (long) (conf[0] * 1000);
		long lasting = (long) (conf[1] * 1000);
		action.reset(startTime, lasting, lastStand, conf[2]);
		return action;
	}

	public Action getAction(long passedTime) {
		// The current action is kept until it is finished, even after later actions' start times
		// have passed.
		if (crtAction != null && !crtAction.isFinished())
			return crtAction;
		while(actions.size()>0){
			Action action = actions.get(0);
			if(action.isFinished()){
				actions.remove(0);
				usedActions.add(action);
				continue;
			}
			// The first unfinished action is current even when its ending has passed: Slot.update
			// then finishes it and puts the hoop at its end.
			crtAction=action;
			break;
		}
		return crtAction;
	}

	public Action currentAction() {
		return crtAction;
	}

	public boolean keepRunning() {
		return false;
	}

	public int getTime() {

		return _time;
	}

	public int getTargetScore() {

		return _targetscore;
	}

	/**
	 * Moves every queued action up to and including the one whose index equals actionIndex into
	 * the pool, and makes that action current. If no index matches, the whole queue is emptied and
	 * crtAction stays null.
	 */
	public void gotoAction(int actionIndex, float actionOffset, int stepRun) {
		crtAction=null;
		Iterator<Action> it = actions.iterator();
		while(it.hasNext()){
			Action act = it.next();
			usedActions.add(act);
			it.remove();
			if(act.getIndex()==actionIndex){
				crtAction=act;
				break;
			}
			
		}

	}

	public int getIndex() {
		return _index;
	}

	public void setIndex(int i) {
		_index = i;
		
	}
}
