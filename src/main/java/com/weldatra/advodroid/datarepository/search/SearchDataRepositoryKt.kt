package com.weldatra.advodroid.datarepository.search
