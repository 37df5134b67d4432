package com.weldatra.advodroid.util
