/*
 * Measures elapsed game time on the context's nanosecond clock, counting from construction or the
 * last recount; getTimePass reports milliseconds and getTimeLeft subtracts that from a millisecond
 * total.
 */
package com.daltalin.game.model;

public class Timer {
	private long _total;
	private long _startNano = 0;
	private AbstractContext _context;
		
	public Timer(AbstractContext context){
		_context = context;
		_startNano = _context.getGameNanoTime();
	}
	
	public void recount(){
		_startNano = _context.getGameNanoTime();
	}
	
	public long getTimePass(){
		long nano = _context.getGameNanoTime();
		return (nano - _startNano)/1000000L;
	}
	
	public long getTimeLeft(){
		return _total - getTimePass();
	}
	
	public long getNanoTimePass() {
		long nano = _context.getGameNanoTime();
		return nano - _startNano;
	}

	public long getTotal() {
		return _total;
	}

	public void setTotal(long total) {
		_total = total;
	}
	
	public void setTotalInSecond(int total){
		// Seconds become milliseconds in int arithmetic before the result is widened to long.
		_total = total * 1000;
	}
	
}
