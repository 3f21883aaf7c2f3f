/*
 * A bitmap texture tagged with a type string and a number, which ResourceTexturesList uses to find
 * it again. The two constructors differ only in whether the texture is split into width and height
 * divisions.
 */
package com.draralia.quizpedia.resources;

import com.draralia.quizpedia.activities.ActivityGameBasic;
import com.alralio.gameutilsanengine.GUtilsAdvancedBitmapTextures;

public class ResourceTextures extends GUtilsAdvancedBitmapTextures{
	
	private String type;
	private int numTexture;
	
	public ResourceTextures(ActivityGameBasic activity, int width,int height,int numDivisionsWidth,int numDivisionsHeight,String path,String type,int numTexture){
		super(activity, width, height, numDivisionsWidth, numDivisionsHeight, path);
		this.type=type;
		this.numTexture=numTexture;
	}
	
	public ResourceTextures(ActivityGameBasic activity, int width,int height,String path,String type,int numTexture){
		super(activity, width, height,  path);
		this.type=type;
		this.numTexture=numTexture;
	}
	
	public int getNumTexture(){
		return numTexture;
	}
	
	public String getType(){
		return type;
	}
	
}
