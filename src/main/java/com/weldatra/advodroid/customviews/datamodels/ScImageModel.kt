/*
 * Empty data-binding observable model with no properties of its own.
 */
package com.weldatra.advodroid.customviews.datamodels

import androidx.databinding.BaseObservable

class ScImageModel : BaseObservable()
