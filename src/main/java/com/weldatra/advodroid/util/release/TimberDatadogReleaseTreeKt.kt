package com.weldatra.advodroid.util.release
