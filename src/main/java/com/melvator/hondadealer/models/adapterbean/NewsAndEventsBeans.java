package com.melvator.hondadealer.models.adapterbean;

/**
 * One news or event banner page, passed to BannerNewsandEvents as JSON. No fields are read yet.
 */
public class NewsAndEventsBeans {
}
