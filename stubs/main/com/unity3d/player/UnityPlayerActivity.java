package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the game engine's player activity, which the engine itself provides at run time.
 * It is a plain Activity so that the plug-in activities built on it can start.
 */
public class UnityPlayerActivity extends Activity {
}
