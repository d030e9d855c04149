package com.solvenia.azffg.ui.fragment
