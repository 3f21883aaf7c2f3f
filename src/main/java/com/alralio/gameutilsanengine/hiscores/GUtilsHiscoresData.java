/*
 * Holds one hiscore row: rank, score, user name and a star count, filled in through setters.
 */
package com.alralio.gameutilsanengine.hiscores;

//Una fila de la tabla de puntuaciones
public class GUtilsHiscoresData {
	/**
	 * Each field keeps its Java default (0, or null for the user) until its setter runs.
	 */
	private int ranking;
	private int score;
	private String user;
	private int stars;
	
	public int getRanking() {
		return ranking;
	}
	
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	
	public int getScore() {
		return score;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public String getUser() {
		return user;
	}
	
	public void setUser(String user) {
		this.user = user;
	}
	
	public void setStars(int stars) {
		this.stars = stars;
	}
}
