package com.fenmeza.badautoswipe.App;

import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.fenmeza.badautoswipe.AD.MyApp;
import com.fenmeza.badautoswipe.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;

/**
 * Quick Settings tile that starts reading on tap; the tile is always kept active.
 */
public class MyTileService extends TileService {

    final String LOG_TAG = "MyTileService00";

    @Override
    public void onTileAdded() {
        try {
            // Called when the tile is added to the Quick Settings.
            Tile mTile = getQsTile();
            // Errors, such as a null tile when none is bound, are only logged.
            mTile.setState(Tile.STATE_ACTIVE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onTileRemoved() {

        try {
            // Called when the tile is removed from the Quick Settings.
            Tile mTile = getQsTile();
            mTile.setState(Tile.STATE_ACTIVE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick() {

        try {
            // Called when the user taps on your tile in an active or inactive state.
            Tile mTile = getQsTile();
            mTile.setState(Tile.STATE_ACTIVE);
            mTile.updateTile();
            // Closes the notification shade so the screen underneath is visible.
            ActionNormalSDK.getInstance().closeNotification(MyApp.getContext());
            // Starts reading only while it is not running yet.
            if(!DataUtil.isStartRead)
            {
                MyApp.getInstance().startRead();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartListening() {

        try {
            // Called when the Quick Settings menu is opened and its tiles become visible.
            Tile mTile = getQsTile();
            mTile.setState(Tile.STATE_ACTIVE);
            mTile.updateTile();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onStopListening() {
        try {
            // Called when the Quick Settings menu is closed and its tiles stop listening.
            Tile mTile = getQsTile();
            mTile.setState(Tile.STATE_ACTIVE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
