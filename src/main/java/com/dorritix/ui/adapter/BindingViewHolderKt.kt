package com.dorritix.ui.adapter
