package com.selroren.app.ui.product.size_guide;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.selroren.app.data.ProductSizeGuideData;

import java.util.ArrayList;

/**
 * Builds a fixed list of five size-guide categories in the constructor. Each has a title, a
 * description and an image address; the last three descriptions are empty. The list is given to
 * sizeGuides through k between two loading-flag calls, and a fixed banner address is given to img.
 */
public class ProductSizeGuideViewModel extends ViewModel {
	public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
	public MutableLiveData<ArrayList<ProductSizeGuideData>> sizeGuides = new MutableLiveData<>(null);
	/**
	 * Read only by the constructor, which passes it to img.
	 */
	String url = "https://i.ibb.co/frJk5mj/banner.png";
	MutableLiveData<String> img = new MutableLiveData<>(null);

	public ProductSizeGuideViewModel(@NonNull SavedStateHandle savedStateHandle) {
		img.k(url);
		loading.k(true);

		// The order of the add calls is the order of the list handed to sizeGuides.
		ArrayList<ProductSizeGuideData> productSizeGuidesData = new ArrayList<>();
		productSizeGuidesData.add(new ProductSizeGuideData(
				"Üstler",
				"Atlet/Body, Bluz, T-shirt, Hırka, Sweatshirt, Sabahlık, Elbise vs.",
				"https://images.shop.example/cms/size-guide/6.jpg"));
		productSizeGuidesData.add(new ProductSizeGuideData(
				"Altlar",
				"Etek, Şort, pantolon, tayt vs.",
				"https://images.shop.example/cms/size-guide/1.jpg"));
		// The Sütyen entry uses the same image address as Altlar.
		productSizeGuidesData.add(new ProductSizeGuideData(
				"Sütyen",
				"",
				"https://images.shop.example/cms/size-guide/1.jpg"));
		productSizeGuidesData.add(new ProductSizeGuideData(
				"Külotlu Çorap",
				"",
				"https://images.shop.example/cms/size-guide/3.jpg"));
		productSizeGuidesData.add(new ProductSizeGuideData(
				"Tulum",
				"",
				"https://images.shop.example/cms/size-guide/21.jpg"));
		sizeGuides.k(productSizeGuidesData);
		loading.k(false);
	}
}
