/*
 * A timed move of one value from a start point to an end point, as built and pooled by GameLevel.
 * reset sets the start time, duration, end time and range (to minus from), and clears the finished
 * flag. Because instances are reused, reset must restore all per-run state. index stays -1 until
 * setIndex is called.
 */
package com.dorlevex.ball.shooting.game.sa.level;

public class Action {
	protected long ending;
	protected long startTime;
	protected long lasting;
	protected float moveFrom;
	protected float moveTo;
	protected float movrRange;
	private boolean finished;
	private int index = -1;

	
	public void reset(long startime, long lasting, float from, float to) {
		this.startTime = startime;
		this.lasting = lasting;
		// Times are in milliseconds when built by GameLevel, so a start of 10000 with a duration
		// of 4800 ends at 14800.
		this.ending = startime + lasting;
		this.moveFrom = from;
		this.moveTo = to;
		this.movrRange = to - from;
		this.finished = false;
	}

	public long getEnding() {
		return ending;
	}

	public float getRange() {
		return movrRange;
	}

	public long getStart() {
		return startTime;
	}

	public long getLasting() {
		return lasting;
	}

	public float getTo() {
		return moveTo;
	}

	public float getFrom() {
		return moveFrom;
	}
	
	public void setIndex(int i){
		this.index=i;
	}

	public int getIndex() {
		return index;
	}
	
	public void finish(){
		this.finished=true;
	}
	
	public boolean isFinished(){
		return this.finished;
	}

}
