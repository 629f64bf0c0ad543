/*
 * Shows a product catalog inside a media card. The constructor inflates the card layout and
 * creates a presenter and an empty product list. setup then hides the card when the item's product
 * info is missing or not visible, starts a thumbnail load through the shared loader with click and
 * failure callbacks, and wires the see-more action. setThumbnail puts a loaded bitmap into a
 * thumbnail view.
 */
package com.fenvilor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvilor.biz.catalog.CatalogCache;
import com.fenvilor.biz.catalog.CatalogDataSource;
import com.fenvilor.biz.catalog.CatalogLoader;
import com.fenvilor.biz.catalog.CatalogPresenter;
import com.fenvilor.data.CatalogProduct;
import com.fenvilor.data.ChatStore;
import com.fenvilor.data.ProductInfo;
import com.fenvilor.model.CatalogItem;

import java.util.ArrayList;
import java.util.List;

public class BusinessCatalogMediaCard extends FrameLayout {

   final ThemeManager themeManager = ThemeManager.getInstance();
   public final ChatStore chatStore = ChatStore.getInstance();
   boolean loaded;
   List<CatalogProduct> products;
   final LocaleSettings localeSettings = LocaleSettings.getInstance();
   public MediaCard mediaCard;
   private final CatalogDataSource catalogSession = CatalogDataSource.getInstance();
   final CatalogCache catalogCache = CatalogCache.getInstance();
   public final CatalogLoader catalogLoader = CatalogLoader.getInstance();
   CatalogPresenter catalogPresenter;

   /**
    * Sets a transparent background and center-crops the bitmap so it fills the thumbnail.
    */
   static final void setThumbnail(ThumbnailImageView thumbnailImageView, Bitmap bitmap) {
      thumbnailImageView.setBackgroundColor(0);
      thumbnailImageView.setImageBitmap(bitmap);
      thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
   }

   public final void setup(CatalogItem catalogItem) {
      int thumbnailPixelSize = this.mediaCard.getThumbnailPixelSize();
      ProductInfo productInfo = this.chatStore.getProductInfo(catalogItem.getId());
      // The card is hidden here but setup continues, so the load and the see-more listener are
      // still set up; nothing in setup makes the card visible again.
      if (productInfo == null || !productInfo.visible) {
         this.setVisibility(8);
      }

      this.catalogLoader.load(catalogItem, thumbnailPixelSize, new CatalogClickCallback(this), new CatalogFailureCallback(this));
      this.mediaCard.setSeeMoreClickListener(new CatalogSeeMoreListener(this, catalogItem));
   }

   public BusinessCatalogMediaCard(Context context) {
      this(context, null);
   }

   public BusinessCatalogMediaCard(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, 0);
   }

   public BusinessCatalogMediaCard(Context context, AttributeSet attributeSet, int defStyleAttr) {
      super(context, attributeSet, defStyleAttr);
      // Inflation attaches the layout to this frame, so the media card is found inside the
      // inflated tree; setup relies on it being non-null.
      this.mediaCard = (MediaCard)LayoutInflater.from(this.getContext()).inflate(R.layout.business_product_catalog_card, this, true).findViewById(R.id.product_catalog_media_card_view);
      this.mediaCard.setTopShadowVisibility(0);
      this.catalogPresenter = new CatalogPresenter(this.catalogSession);
      this.products = new ArrayList<>();
      this.mediaCard.init();
   }
}
