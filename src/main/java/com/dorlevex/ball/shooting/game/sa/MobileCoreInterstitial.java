/*
 * Declares an empty class with no fields or methods.
 */
package com.dorlevex.ball.shooting.game.sa;

public class MobileCoreInterstitial {
}
