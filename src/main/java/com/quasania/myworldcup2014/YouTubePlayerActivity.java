/*
 * Base for activities playing video with the YouTube player library: subclasses supply the player
 * through getPlayer, and this class handles failed initialization.
 */
package com.quasania.myworldcup2014;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public abstract class YouTubePlayerActivity extends YouTubeBaseActivity
    implements YouTubePlayer.OnInitializedListener
{
  protected abstract YouTubePlayer.Provider getPlayer();
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
	// Request code 1 is the one given to the error dialog below, so returning from that dialog
	// retries initialization with the app's key.
	if (requestCode == 1)
    {
    	getPlayer().initialize(AppSettings.apiKey, this);
    }
  }

  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason)
  {
    if (errorReason.isUserRecoverableError())
      errorReason.getErrorDialog(this, 1).show();
    else
      Toast.makeText(this, String.format("Can't play at this time (%s)", errorReason.toString()), Toast.LENGTH_LONG).show();
  }
}
