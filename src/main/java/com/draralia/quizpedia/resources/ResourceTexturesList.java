/*
 * Holds every created texture in the order it was added and finds one by number, or by number and
 * type, with a linear scan.
 */
package com.draralia.quizpedia.resources;

import com.draralia.quizpedia.activities.ActivityGameBasic;

import java.util.ArrayList;

public class ResourceTexturesList {

	private ActivityGameBasic activity;
	private ArrayList<ResourceTextures> texturesList;
	
	public ResourceTexturesList(ActivityGameBasic activity){
		this.activity=activity;
		texturesList= new ArrayList<ResourceTextures>();
	}
	
	public void addTexture(int width,int height,int numDivisionsWidth,int numDivisionsHeight,String path, String type,int numTexture){
		texturesList.add(new ResourceTextures(this.activity, width, height, numDivisionsWidth, numDivisionsHeight, path,type,numTexture));
	}
	public void addTexture(int width,int height,String path,String type,int numTexture){
		texturesList.add(new ResourceTextures(this.activity, width, height, path,type,numTexture));
	}
	
	/**
	 * Returns the first match in add order, so a duplicate number and type pair added later is
	 * never returned; gives null when nothing matches.
	 */
	public ResourceTextures getTexture(int numTexture,String type){
		for(int i=0;i<texturesList.size();i++){
			if(texturesList.get(i).getNumTexture()==numTexture && texturesList.get(i).getType().equals(type)){
				return texturesList.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Matches on number only, so when textures of several types share a number, whichever was
	 * added first wins.
	 */
	public ResourceTextures getTextureMap(int numTexture){
		for(int i=0;i<texturesList.size();i++){
			if(texturesList.get(i).getNumTexture()==numTexture){
				return texturesList.get(i);
			}
		}
		return null;
	}
}
