package i3

import kotlin.jvm.internal.DefaultConstructorMarker

// Created only through the compiler's synthetic-constructor marker.
class m_2(marker: DefaultConstructorMarker?)
