/*
 * Stand-in for the Acuant SDK, which no registry serves: the image preparation package, which the
 * stand-in initializer only receives.
 */
package com.acuant.acuantimagepreparation.initializer;

public class ImageProcessorInitializer {
}
