package com.selroren.app.new_ui.product.guide

import kotlinx.coroutines.flow.FlowCollector

import resource.Resource

 class MeasureCollector(
    private val viewModel: GuideViewModel
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        // 1. Verinin Success olup olmadığını kontrol et
        if (value is Resource.Success) {
            // 2. Gelen veriyi viewModel'deki değişkene ata
            val size = value.data
            // Only Success changes measureValue, so loading or error keeps the last measure.
            viewModel.measureValue = size

            // 3. Gelen veriyi (value) ölçü akışına gönder
            viewModel._measure.emit(value)
        } else {
            // Diğer durumlarda gelen paketi olduğu gibi ilet
            viewModel._measure.emit(value)
        }
    }
}
