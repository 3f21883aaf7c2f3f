/*
 * Lists the two subjects a player can pick. Each constant carries its button slot (pos), a string
 * resource id for its label, the texture key of its icon, and the path value that GraphicButton
 * sends to card selection as "matterGame".
 */
package com.draralia.quizpedia.constants;

import com.draralia.quizpedia.R;

public enum ConstantsMateriaJuego {

	CCNN(0,R.string.sociales,"icon_sociales","sociales")
	,CCSS(1,R.string.naturales,"icon_naturales","naturales");

	
	
	private final int pos;
	private final int idText; 
	private final String anexoName;
	private final String path;

	ConstantsMateriaJuego(int pos, int idTexto, String rutaAnexo, String path)
	{
		this.pos=pos;
		this.idText=idTexto;
		this.anexoName=rutaAnexo;
		this.path=path;
	}

	public final String getTextureName() {
		return anexoName;
	}

	public final int getIdTexto() {
		return idText;
	}
	
	public final int getPos() {
		return pos;
	}
	
	public final String getPath() {
		return path;
	}
}
