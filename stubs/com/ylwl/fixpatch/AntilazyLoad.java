package com.ylwl.fixpatch;

/** Stand-in for the hot-fix SDK's AntilazyLoad marker class: empty, only referenced. */
public class AntilazyLoad {
}
