package com.belrolor.erasebackground.fcm;

import com.belrolor.global.stickers.syncdb.NewAppInstalledReceiver;

/**
 * The install receiver that the start screen registers while it lives: it unlocks the sticker category of an
 * installed promoted app, as the manifest's NewAppInstalledReceiver does.
 */
public class AppInstalledReciever extends NewAppInstalledReceiver {
}
