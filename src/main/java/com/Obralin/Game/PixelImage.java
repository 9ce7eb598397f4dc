package com.Obralin.Game;

import org.newdawn.slick.SlickException;

/**
 * Only images loaded through this class get the nearest filter.
 */
public class PixelImage extends org.newdawn.slick.Image {

	public PixelImage(String ref) throws SlickException {
		super(ref);
		// GL_NEAREST for crisp pixel scaling
		this.setFilter(FILTER_NEAREST);
	}

}
