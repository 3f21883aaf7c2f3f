package com.alralio.gameutilsanengine.ads;

//Anuncios de AdMob: solo se usa como tipo de un campo; los banners los pone GUtilsAdsRemote
public class GUtilsAdsAdmob {
}
