package org.evvovo.fungobox;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int alpha_in = 0x7f01000c;

    public static final int alpha_out = 0x7f01000d;

    public static final int bottom_in = 0x7f01000e;

    public static final int bottom_out = 0x7f01000f;

    public static final int left_in = 0x7f010025;

    public static final int left_out = 0x7f010026;

    public static final int right_in = 0x7f010036;

    public static final int right_out = 0x7f010037;
  }

  public static final class attr {
    private attr() {}

    public static final int trv_color = 0x7f0305e7;

    public static final int trv_direction = 0x7f0305e8;
  }

  public static final class color {
    private color() {}

    public static final int color_00000000 = 0x7f050030;

    public static final int color_0000bbf6 = 0x7f050031;

    public static final int color_0085e9 = 0x7f050032;

    public static final int color_00a2f0 = 0x7f050033;

    public static final int color_00aa0304 = 0x7f050034;

    public static final int color_02091a = 0x7f050035;

    public static final int color_04153e = 0x7f050036;

    public static final int color_092773 = 0x7f050037;

    public static final int color_0e0e11 = 0x7f050038;

    public static final int color_0f172a = 0x7f050039;

    public static final int color_110f0f = 0x7f05003a;

    public static final int color_191931 = 0x7f05003b;

    public static final int color_1b2a4f = 0x7f05003c;

    public static final int color_1d1f24 = 0x7f05003d;

    public static final int color_213054 = 0x7f05003e;

    public static final int color_223054 = 0x7f05003f;

    public static final int color_24243c = 0x7f050040;

    public static final int color_26ffffff = 0x7f050041;

    public static final int color_2a3357 = 0x7f050042;

    public static final int color_2a385b = 0x7f050043;

    public static final int color_3759ae = 0x7f050044;

    public static final int color_3d3d6a = 0x7f050045;

    public static final int color_42cefd = 0x7f050046;

    public static final int color_5fff87 = 0x7f050047;

    public static final int color_60000000 = 0x7f050048;

    public static final int color_6543b7 = 0x7f050049;

    public static final int color_66cfff = 0x7f05004a;

    public static final int color_66ecf8ff = 0x7f05004b;

    public static final int color_793400 = 0x7f05004c;

    public static final int color_80000000 = 0x7f05004d;

    public static final int color_8391a7 = 0x7f05004e;

    public static final int color_90000000 = 0x7f05004f;

    public static final int color_9aecf8ff = 0x7f050050;

    public static final int color_9ca9bb = 0x7f050051;

    public static final int color_aa0304 = 0x7f050052;

    public static final int color_afbed1 = 0x7f050053;

    public static final int color_c4c4c4 = 0x7f050054;

    public static final int color_cd000000 = 0x7f050055;

    public static final int color_cdecf8ff = 0x7f050056;

    public static final int color_cf0506 = 0x7f050057;

    public static final int color_d7eeff = 0x7f050058;

    public static final int color_e60000 = 0x7f050059;

    public static final int color_e6e60000 = 0x7f05005a;

    public static final int color_e94400 = 0x7f05005b;

    public static final int color_e95e00 = 0x7f05005c;

    public static final int color_ecf3ff = 0x7f05005d;

    public static final int color_ecf8ff = 0x7f05005e;

    public static final int color_f6f6f6 = 0x7f05005f;

    public static final int color_fb1818 = 0x7f050060;

    public static final int color_fb1f1c = 0x7f050061;

    public static final int color_ff0000 = 0x7f050062;

    public static final int color_ff8443 = 0x7f050063;

    public static final int color_ff8453 = 0x7f050064;

    public static final int color_ff9b43 = 0x7f050065;

    public static final int color_ffe6cc = 0x7f050066;

    public static final int color_fff8f1 = 0x7f050067;

    public static final int text_color_player_category = 0x7f05036f;

    public static final int text_color_tab_category = 0x7f050370;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_0 = 0x7f060090;

    public static final int dp_0_1 = 0x7f060091;

    public static final int dp_0_5 = 0x7f060092;

    public static final int dp_1 = 0x7f060093;

    public static final int dp_10 = 0x7f060094;

    public static final int dp_100 = 0x7f060095;

    public static final int dp_100_5 = 0x7f060096;

    public static final int dp_101 = 0x7f060097;

    public static final int dp_102 = 0x7f060098;

    public static final int dp_103 = 0x7f060099;

    public static final int dp_104 = 0x7f06009a;

    public static final int dp_105 = 0x7f06009b;

    public static final int dp_106 = 0x7f06009c;

    public static final int dp_107 = 0x7f06009d;

    public static final int dp_108 = 0x7f06009e;

    public static final int dp_108_5 = 0x7f06009f;

    public static final int dp_109 = 0x7f0600a0;

    public static final int dp_11 = 0x7f0600a1;

    public static final int dp_110 = 0x7f0600a2;

    public static final int dp_111 = 0x7f0600a3;

    public static final int dp_112 = 0x7f0600a4;

    public static final int dp_113 = 0x7f0600a5;

    public static final int dp_114 = 0x7f0600a6;

    public static final int dp_115 = 0x7f0600a7;

    public static final int dp_116 = 0x7f0600a8;

    public static final int dp_117 = 0x7f0600a9;

    public static final int dp_118 = 0x7f0600aa;

    public static final int dp_119 = 0x7f0600ab;

    public static final int dp_12 = 0x7f0600ac;

    public static final int dp_120 = 0x7f0600ad;

    public static final int dp_121 = 0x7f0600ae;

    public static final int dp_122 = 0x7f0600af;

    public static final int dp_123 = 0x7f0600b0;

    public static final int dp_124 = 0x7f0600b1;

    public static final int dp_125 = 0x7f0600b2;

    public static final int dp_126 = 0x7f0600b3;

    public static final int dp_127 = 0x7f0600b4;

    public static final int dp_128 = 0x7f0600b5;

    public static final int dp_129 = 0x7f0600b6;

    public static final int dp_13 = 0x7f0600b7;

    public static final int dp_130 = 0x7f0600b8;

    public static final int dp_130_5 = 0x7f0600b9;

    public static final int dp_131 = 0x7f0600ba;

    public static final int dp_132 = 0x7f0600bb;

    public static final int dp_133 = 0x7f0600bc;

    public static final int dp_134 = 0x7f0600bd;

    public static final int dp_135 = 0x7f0600be;

    public static final int dp_136 = 0x7f0600bf;

    public static final int dp_137 = 0x7f0600c0;

    public static final int dp_138 = 0x7f0600c1;

    public static final int dp_139 = 0x7f0600c2;

    public static final int dp_14 = 0x7f0600c3;

    public static final int dp_140 = 0x7f0600c4;

    public static final int dp_141 = 0x7f0600c5;

    public static final int dp_142 = 0x7f0600c6;

    public static final int dp_143 = 0x7f0600c7;

    public static final int dp_144 = 0x7f0600c8;

    public static final int dp_145 = 0x7f0600c9;

    public static final int dp_146 = 0x7f0600ca;

    public static final int dp_147 = 0x7f0600cb;

    public static final int dp_148 = 0x7f0600cc;

    public static final int dp_149 = 0x7f0600cd;

    public static final int dp_15 = 0x7f0600ce;

    public static final int dp_150 = 0x7f0600cf;

    public static final int dp_151 = 0x7f0600d0;

    public static final int dp_152 = 0x7f0600d1;

    public static final int dp_153 = 0x7f0600d2;

    public static final int dp_154 = 0x7f0600d3;

    public static final int dp_155 = 0x7f0600d4;

    public static final int dp_156 = 0x7f0600d5;

    public static final int dp_157 = 0x7f0600d6;

    public static final int dp_158 = 0x7f0600d7;

    public static final int dp_159 = 0x7f0600d8;

    public static final int dp_16 = 0x7f0600d9;

    public static final int dp_160 = 0x7f0600da;

    public static final int dp_161 = 0x7f0600db;

    public static final int dp_162 = 0x7f0600dc;

    public static final int dp_163 = 0x7f0600dd;

    public static final int dp_164 = 0x7f0600de;

    public static final int dp_165 = 0x7f0600df;

    public static final int dp_166 = 0x7f0600e0;

    public static final int dp_167 = 0x7f0600e1;

    public static final int dp_168 = 0x7f0600e2;

    public static final int dp_169 = 0x7f0600e3;

    public static final int dp_17 = 0x7f0600e4;

    public static final int dp_170 = 0x7f0600e5;

    public static final int dp_171 = 0x7f0600e6;

    public static final int dp_172 = 0x7f0600e7;

    public static final int dp_173 = 0x7f0600e8;

    public static final int dp_174 = 0x7f0600e9;

    public static final int dp_175 = 0x7f0600ea;

    public static final int dp_176 = 0x7f0600eb;

    public static final int dp_177 = 0x7f0600ec;

    public static final int dp_178 = 0x7f0600ed;

    public static final int dp_179 = 0x7f0600ee;

    public static final int dp_18 = 0x7f0600ef;

    public static final int dp_180 = 0x7f0600f0;

    public static final int dp_181 = 0x7f0600f1;

    public static final int dp_182 = 0x7f0600f2;

    public static final int dp_183 = 0x7f0600f3;

    public static final int dp_184 = 0x7f0600f4;

    public static final int dp_185 = 0x7f0600f5;

    public static final int dp_186 = 0x7f0600f6;

    public static final int dp_187 = 0x7f0600f7;

    public static final int dp_188 = 0x7f0600f8;

    public static final int dp_189 = 0x7f0600f9;

    public static final int dp_19 = 0x7f0600fa;

    public static final int dp_190 = 0x7f0600fb;

    public static final int dp_191 = 0x7f0600fc;

    public static final int dp_192 = 0x7f0600fd;

    public static final int dp_193 = 0x7f0600fe;

    public static final int dp_194 = 0x7f0600ff;

    public static final int dp_195 = 0x7f060100;

    public static final int dp_196 = 0x7f060101;

    public static final int dp_197 = 0x7f060102;

    public static final int dp_198 = 0x7f060103;

    public static final int dp_199 = 0x7f060104;

    public static final int dp_1_5 = 0x7f060105;

    public static final int dp_2 = 0x7f060106;

    public static final int dp_20 = 0x7f060107;

    public static final int dp_200 = 0x7f060108;

    public static final int dp_201 = 0x7f060109;

    public static final int dp_202 = 0x7f06010a;

    public static final int dp_203 = 0x7f06010b;

    public static final int dp_204 = 0x7f06010c;

    public static final int dp_205 = 0x7f06010d;

    public static final int dp_206 = 0x7f06010e;

    public static final int dp_207 = 0x7f06010f;

    public static final int dp_208 = 0x7f060110;

    public static final int dp_209 = 0x7f060111;

    public static final int dp_21 = 0x7f060112;

    public static final int dp_210 = 0x7f060113;

    public static final int dp_211 = 0x7f060114;

    public static final int dp_212 = 0x7f060115;

    public static final int dp_213 = 0x7f060116;

    public static final int dp_214 = 0x7f060117;

    public static final int dp_215 = 0x7f060118;

    public static final int dp_216 = 0x7f060119;

    public static final int dp_217 = 0x7f06011a;

    public static final int dp_218 = 0x7f06011b;

    public static final int dp_219 = 0x7f06011c;

    public static final int dp_22 = 0x7f06011d;

    public static final int dp_220 = 0x7f06011e;

    public static final int dp_221 = 0x7f06011f;

    public static final int dp_222 = 0x7f060120;

    public static final int dp_223 = 0x7f060121;

    public static final int dp_224 = 0x7f060122;

    public static final int dp_225 = 0x7f060123;

    public static final int dp_226 = 0x7f060124;

    public static final int dp_227 = 0x7f060125;

    public static final int dp_228 = 0x7f060126;

    public static final int dp_229 = 0x7f060127;

    public static final int dp_23 = 0x7f060128;

    public static final int dp_230 = 0x7f060129;

    public static final int dp_231 = 0x7f06012a;

    public static final int dp_232 = 0x7f06012b;

    public static final int dp_233 = 0x7f06012c;

    public static final int dp_234 = 0x7f06012d;

    public static final int dp_235 = 0x7f06012e;

    public static final int dp_236 = 0x7f06012f;

    public static final int dp_237 = 0x7f060130;

    public static final int dp_238 = 0x7f060131;

    public static final int dp_239 = 0x7f060132;

    public static final int dp_24 = 0x7f060133;

    public static final int dp_240 = 0x7f060134;

    public static final int dp_240_5 = 0x7f060135;

    public static final int dp_241 = 0x7f060136;

    public static final int dp_242 = 0x7f060137;

    public static final int dp_243 = 0x7f060138;

    public static final int dp_244 = 0x7f060139;

    public static final int dp_245 = 0x7f06013a;

    public static final int dp_246 = 0x7f06013b;

    public static final int dp_247 = 0x7f06013c;

    public static final int dp_248 = 0x7f06013d;

    public static final int dp_249 = 0x7f06013e;

    public static final int dp_25 = 0x7f06013f;

    public static final int dp_250 = 0x7f060140;

    public static final int dp_251 = 0x7f060141;

    public static final int dp_252 = 0x7f060142;

    public static final int dp_253 = 0x7f060143;

    public static final int dp_254 = 0x7f060144;

    public static final int dp_255 = 0x7f060145;

    public static final int dp_256 = 0x7f060146;

    public static final int dp_257 = 0x7f060147;

    public static final int dp_258 = 0x7f060148;

    public static final int dp_259 = 0x7f060149;

    public static final int dp_26 = 0x7f06014a;

    public static final int dp_260 = 0x7f06014b;

    public static final int dp_260_5 = 0x7f06014c;

    public static final int dp_261 = 0x7f06014d;

    public static final int dp_262 = 0x7f06014e;

    public static final int dp_263 = 0x7f06014f;

    public static final int dp_264 = 0x7f060150;

    public static final int dp_265 = 0x7f060151;

    public static final int dp_266 = 0x7f060152;

    public static final int dp_267 = 0x7f060153;

    public static final int dp_268 = 0x7f060154;

    public static final int dp_269 = 0x7f060155;

    public static final int dp_27 = 0x7f060156;

    public static final int dp_270 = 0x7f060157;

    public static final int dp_271 = 0x7f060158;

    public static final int dp_272 = 0x7f060159;

    public static final int dp_273 = 0x7f06015a;

    public static final int dp_274 = 0x7f06015b;

    public static final int dp_275 = 0x7f06015c;

    public static final int dp_276 = 0x7f06015d;

    public static final int dp_277 = 0x7f06015e;

    public static final int dp_278 = 0x7f06015f;

    public static final int dp_279 = 0x7f060160;

    public static final int dp_28 = 0x7f060161;

    public static final int dp_280 = 0x7f060162;

    public static final int dp_281 = 0x7f060163;

    public static final int dp_282 = 0x7f060164;

    public static final int dp_283 = 0x7f060165;

    public static final int dp_284 = 0x7f060166;

    public static final int dp_285 = 0x7f060167;

    public static final int dp_286 = 0x7f060168;

    public static final int dp_287 = 0x7f060169;

    public static final int dp_288 = 0x7f06016a;

    public static final int dp_289 = 0x7f06016b;

    public static final int dp_29 = 0x7f06016c;

    public static final int dp_290 = 0x7f06016d;

    public static final int dp_291 = 0x7f06016e;

    public static final int dp_292 = 0x7f06016f;

    public static final int dp_293 = 0x7f060170;

    public static final int dp_294 = 0x7f060171;

    public static final int dp_295 = 0x7f060172;

    public static final int dp_296 = 0x7f060173;

    public static final int dp_297 = 0x7f060174;

    public static final int dp_298 = 0x7f060175;

    public static final int dp_299 = 0x7f060176;

    public static final int dp_2_5 = 0x7f060177;

    public static final int dp_3 = 0x7f060178;

    public static final int dp_30 = 0x7f060179;

    public static final int dp_300 = 0x7f06017a;

    public static final int dp_301 = 0x7f06017b;

    public static final int dp_302 = 0x7f06017c;

    public static final int dp_303 = 0x7f06017d;

    public static final int dp_304 = 0x7f06017e;

    public static final int dp_305 = 0x7f06017f;

    public static final int dp_306 = 0x7f060180;

    public static final int dp_307 = 0x7f060181;

    public static final int dp_308 = 0x7f060182;

    public static final int dp_309 = 0x7f060183;

    public static final int dp_31 = 0x7f060184;

    public static final int dp_310 = 0x7f060185;

    public static final int dp_311 = 0x7f060186;

    public static final int dp_312 = 0x7f060187;

    public static final int dp_313 = 0x7f060188;

    public static final int dp_314 = 0x7f060189;

    public static final int dp_315 = 0x7f06018a;

    public static final int dp_316 = 0x7f06018b;

    public static final int dp_317 = 0x7f06018c;

    public static final int dp_318 = 0x7f06018d;

    public static final int dp_319 = 0x7f06018e;

    public static final int dp_32 = 0x7f06018f;

    public static final int dp_320 = 0x7f060190;

    public static final int dp_321 = 0x7f060191;

    public static final int dp_322 = 0x7f060192;

    public static final int dp_323 = 0x7f060193;

    public static final int dp_324 = 0x7f060194;

    public static final int dp_325 = 0x7f060195;

    public static final int dp_326 = 0x7f060196;

    public static final int dp_327 = 0x7f060197;

    public static final int dp_328 = 0x7f060198;

    public static final int dp_329 = 0x7f060199;

    public static final int dp_33 = 0x7f06019a;

    public static final int dp_330 = 0x7f06019b;

    public static final int dp_331 = 0x7f06019c;

    public static final int dp_332 = 0x7f06019d;

    public static final int dp_333 = 0x7f06019e;

    public static final int dp_334 = 0x7f06019f;

    public static final int dp_335 = 0x7f0601a0;

    public static final int dp_336 = 0x7f0601a1;

    public static final int dp_337 = 0x7f0601a2;

    public static final int dp_338 = 0x7f0601a3;

    public static final int dp_339 = 0x7f0601a4;

    public static final int dp_34 = 0x7f0601a5;

    public static final int dp_340 = 0x7f0601a6;

    public static final int dp_341 = 0x7f0601a7;

    public static final int dp_342 = 0x7f0601a8;

    public static final int dp_343 = 0x7f0601a9;

    public static final int dp_344 = 0x7f0601aa;

    public static final int dp_345 = 0x7f0601ab;

    public static final int dp_346 = 0x7f0601ac;

    public static final int dp_347 = 0x7f0601ad;

    public static final int dp_348 = 0x7f0601ae;

    public static final int dp_349 = 0x7f0601af;

    public static final int dp_35 = 0x7f0601b0;

    public static final int dp_350 = 0x7f0601b1;

    public static final int dp_351 = 0x7f0601b2;

    public static final int dp_352 = 0x7f0601b3;

    public static final int dp_353 = 0x7f0601b4;

    public static final int dp_354 = 0x7f0601b5;

    public static final int dp_355 = 0x7f0601b6;

    public static final int dp_356 = 0x7f0601b7;

    public static final int dp_357 = 0x7f0601b8;

    public static final int dp_358 = 0x7f0601b9;

    public static final int dp_359 = 0x7f0601ba;

    public static final int dp_36 = 0x7f0601bb;

    public static final int dp_360 = 0x7f0601bc;

    public static final int dp_365 = 0x7f0601bd;

    public static final int dp_37 = 0x7f0601be;

    public static final int dp_370 = 0x7f0601bf;

    public static final int dp_38 = 0x7f0601c0;

    public static final int dp_39 = 0x7f0601c1;

    public static final int dp_3_5 = 0x7f0601c2;

    public static final int dp_4 = 0x7f0601c3;

    public static final int dp_40 = 0x7f0601c4;

    public static final int dp_400 = 0x7f0601c5;

    public static final int dp_41 = 0x7f0601c6;

    public static final int dp_410 = 0x7f0601c7;

    public static final int dp_42 = 0x7f0601c8;

    public static final int dp_422 = 0x7f0601c9;

    public static final int dp_43 = 0x7f0601ca;

    public static final int dp_44 = 0x7f0601cb;

    public static final int dp_45 = 0x7f0601cc;

    public static final int dp_46 = 0x7f0601cd;

    public static final int dp_468 = 0x7f0601ce;

    public static final int dp_47 = 0x7f0601cf;

    public static final int dp_472 = 0x7f0601d0;

    public static final int dp_48 = 0x7f0601d1;

    public static final int dp_49 = 0x7f0601d2;

    public static final int dp_4_5 = 0x7f0601d3;

    public static final int dp_5 = 0x7f0601d4;

    public static final int dp_50 = 0x7f0601d5;

    public static final int dp_500 = 0x7f0601d6;

    public static final int dp_51 = 0x7f0601d7;

    public static final int dp_52 = 0x7f0601d8;

    public static final int dp_53 = 0x7f0601d9;

    public static final int dp_54 = 0x7f0601da;

    public static final int dp_55 = 0x7f0601db;

    public static final int dp_56 = 0x7f0601dc;

    public static final int dp_57 = 0x7f0601dd;

    public static final int dp_58 = 0x7f0601de;

    public static final int dp_59 = 0x7f0601df;

    public static final int dp_6 = 0x7f0601e0;

    public static final int dp_60 = 0x7f0601e1;

    public static final int dp_600 = 0x7f0601e2;

    public static final int dp_61 = 0x7f0601e3;

    public static final int dp_62 = 0x7f0601e4;

    public static final int dp_63 = 0x7f0601e5;

    public static final int dp_64 = 0x7f0601e6;

    public static final int dp_640 = 0x7f0601e7;

    public static final int dp_65 = 0x7f0601e8;

    public static final int dp_66 = 0x7f0601e9;

    public static final int dp_67 = 0x7f0601ea;

    public static final int dp_68 = 0x7f0601eb;

    public static final int dp_69 = 0x7f0601ec;

    public static final int dp_7 = 0x7f0601ed;

    public static final int dp_70 = 0x7f0601ee;

    public static final int dp_71 = 0x7f0601ef;

    public static final int dp_72 = 0x7f0601f0;

    public static final int dp_720 = 0x7f0601f1;

    public static final int dp_73 = 0x7f0601f2;

    public static final int dp_74 = 0x7f0601f3;

    public static final int dp_75 = 0x7f0601f4;

    public static final int dp_76 = 0x7f0601f5;

    public static final int dp_77 = 0x7f0601f6;

    public static final int dp_78 = 0x7f0601f7;

    public static final int dp_79 = 0x7f0601f8;

    public static final int dp_8 = 0x7f0601f9;

    public static final int dp_80 = 0x7f0601fa;

    public static final int dp_81 = 0x7f0601fb;

    public static final int dp_82 = 0x7f0601fc;

    public static final int dp_83 = 0x7f0601fd;

    public static final int dp_84 = 0x7f0601fe;

    public static final int dp_85 = 0x7f0601ff;

    public static final int dp_86 = 0x7f060200;

    public static final int dp_87 = 0x7f060201;

    public static final int dp_88 = 0x7f060202;

    public static final int dp_89 = 0x7f060203;

    public static final int dp_9 = 0x7f060204;

    public static final int dp_90 = 0x7f060205;

    public static final int dp_91 = 0x7f060206;

    public static final int dp_92 = 0x7f060207;

    public static final int dp_93 = 0x7f060208;

    public static final int dp_94 = 0x7f060209;

    public static final int dp_95 = 0x7f06020a;

    public static final int dp_96 = 0x7f06020b;

    public static final int dp_97 = 0x7f06020c;

    public static final int dp_98 = 0x7f06020d;

    public static final int dp_99 = 0x7f06020e;

    public static final int dp_m_1 = 0x7f06020f;

    public static final int dp_m_10 = 0x7f060210;

    public static final int dp_m_12 = 0x7f060211;

    public static final int dp_m_2 = 0x7f060212;

    public static final int dp_m_20 = 0x7f060213;

    public static final int dp_m_30 = 0x7f060214;

    public static final int dp_m_5 = 0x7f060215;

    public static final int dp_m_60 = 0x7f060216;

    public static final int dp_m_8 = 0x7f060217;

    public static final int sp_10 = 0x7f06058f;

    public static final int sp_11 = 0x7f060590;

    public static final int sp_12 = 0x7f060591;

    public static final int sp_13 = 0x7f060592;

    public static final int sp_14 = 0x7f060593;

    public static final int sp_15 = 0x7f060594;

    public static final int sp_16 = 0x7f060595;

    public static final int sp_17 = 0x7f060596;

    public static final int sp_18 = 0x7f060597;

    public static final int sp_19 = 0x7f060598;

    public static final int sp_20 = 0x7f060599;

    public static final int sp_21 = 0x7f06059a;

    public static final int sp_22 = 0x7f06059b;

    public static final int sp_23 = 0x7f06059c;

    public static final int sp_24 = 0x7f06059d;

    public static final int sp_25 = 0x7f06059e;

    public static final int sp_28 = 0x7f06059f;

    public static final int sp_30 = 0x7f0605a0;

    public static final int sp_32 = 0x7f0605a1;

    public static final int sp_34 = 0x7f0605a2;

    public static final int sp_36 = 0x7f0605a3;

    public static final int sp_38 = 0x7f0605a4;

    public static final int sp_40 = 0x7f0605a5;

    public static final int sp_42 = 0x7f0605a6;

    public static final int sp_48 = 0x7f0605a7;

    public static final int sp_6 = 0x7f0605a8;

    public static final int sp_7 = 0x7f0605a9;

    public static final int sp_8 = 0x7f0605aa;

    public static final int sp_9 = 0x7f0605ab;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_all_channel_channel_title = 0x7f070079;

    public static final int bg_app_upgrade_title_divider = 0x7f07007a;

    public static final int bg_btn_app_upgrade = 0x7f07007b;

    public static final int bg_category_item_select_or_not_select = 0x7f07007c;

    public static final int bg_clean_cache_finished = 0x7f07007d;

    public static final int bg_hot_channel_adapter_top_item = 0x7f07007e;

    public static final int bg_hot_channel_channel_title = 0x7f07007f;

    public static final int bg_hot_channel_player = 0x7f070080;

    public static final int bg_hot_channel_player_tag = 0x7f070081;

    public static final int bg_hot_channel_player_title = 0x7f070082;

    public static final int bg_item_about_us = 0x7f070083;

    public static final int bg_item_focused = 0x7f070084;

    public static final int bg_item_home_category = 0x7f070085;

    public static final int bg_item_select_or_not_select = 0x7f070086;

    public static final int bg_item_selected = 0x7f070087;

    public static final int bg_item_settings = 0x7f070088;

    public static final int bg_network_checker_status = 0x7f070089;

    public static final int bg_player_item_category = 0x7f07008a;

    public static final int bg_protocol_privacy = 0x7f07008b;

    public static final int bg_setting_item_select_or_not_select = 0x7f07008c;

    public static final int fg_hot_channel_select_or_not_select = 0x7f07009c;

    public static final int fg_item_select_or_not_select = 0x7f07009d;

    public static final int fg_setting_item_select_or_not_select = 0x7f07009e;

    public static final int ic_launcher = 0x7f0700a9;

    public static final int icon_hot_channel_live_video_tag = 0x7f0700b2;

    public static final int img_enjoy_card_protocol = 0x7f0700b3;

    public static final int lb_ic_pause = 0x7f0700c7;

    public static final int lb_ic_play = 0x7f0700c9;

    public static final int player_seekbar_progress_drawable = 0x7f07012d;

    public static final int player_seekbar_thumb = 0x7f07012e;

    public static final int splash = 0x7f070130;

    public static final int splash_port = 0x7f070131;

    public static final int tab_category_indicator = 0x7f070132;
  }

  public static final class id {
    private id() {}

    public static final int banner_ind = 0x7f090065;

    public static final int bottom = 0x7f09006e;

    public static final int bvpBanner = 0x7f090080;

    public static final int clAboutUs = 0x7f090092;

    public static final int clAppUpgrade = 0x7f090093;

    public static final int clBanner = 0x7f090094;

    public static final int clCategory = 0x7f090095;

    public static final int clChangeChannelTips = 0x7f090096;

    public static final int clChannel = 0x7f090097;

    public static final int clCleanCache = 0x7f090098;

    public static final int clContent = 0x7f090099;

    public static final int clDate = 0x7f09009a;

    public static final int clDownloadProgress = 0x7f09009b;

    public static final int clLagTips = 0x7f09009c;

    public static final int clNetworkChecker = 0x7f09009d;

    public static final int clOpinionFeedback = 0x7f09009e;

    public static final int clPay = 0x7f09009f;

    public static final int clPlayer = 0x7f0900a0;

    public static final int clPrivacyAgreement = 0x7f0900a1;

    public static final int clProgram = 0x7f0900a2;

    public static final int clProvince = 0x7f0900a3;

    public static final int clRecentlyWatch = 0x7f0900a4;

    public static final int clRechargeSuccessTitle = 0x7f0900a5;

    public static final int clRemainingDayTitle = 0x7f0900a6;

    public static final int clXiaoai = 0x7f0900a7;

    public static final int cvChannel = 0x7f0900c9;

    public static final int cvPlayer = 0x7f0900ca;

    public static final int cvRecentlyWatchBg = 0x7f0900cb;

    public static final int drvAboutUs = 0x7f0900f6;

    public static final int drvCategory = 0x7f0900f7;

    public static final int drvChannel = 0x7f0900f8;

    public static final int drvContent = 0x7f0900f9;

    public static final int drvEnjoyCard = 0x7f0900fa;

    public static final int drvWatchList = 0x7f0900fb;

    public static final int flParent = 0x7f09011c;

    public static final int flVideo = 0x7f09011d;

    public static final int frameDashBoard = 0x7f090123;

    public static final int frameParent = 0x7f090124;

    public static final int guideline = 0x7f090149;

    public static final int guideline1 = 0x7f09014a;

    public static final int guideline2 = 0x7f09014b;

    public static final int guideline3 = 0x7f09014c;

    public static final int imgAvatar = 0x7f09015b;

    public static final int imgBg = 0x7f09015c;

    public static final int imgChannel = 0x7f09015d;

    public static final int imgContent = 0x7f09015e;

    public static final int imgCooperateQrcode = 0x7f09015f;

    public static final int imgDelete = 0x7f090160;

    public static final int imgEnjoyCardTitle = 0x7f090161;

    public static final int imgHomeTitle = 0x7f090162;

    public static final int imgHotChannelPlayerTag = 0x7f090163;

    public static final int imgIcon = 0x7f090164;

    public static final int imgLeft = 0x7f090165;

    public static final int imgLoginQrcode = 0x7f090166;

    public static final int imgMenu = 0x7f090167;

    public static final int imgPayIcon = 0x7f090168;

    public static final int imgPayQrCode = 0x7f090169;

    public static final int imgPlayOrPause = 0x7f09016a;

    public static final int imgPointer = 0x7f09016b;

    public static final int imgPreviewFinished = 0x7f09016c;

    public static final int imgQrCode = 0x7f09016d;

    public static final int imgRecentlyWatchBg = 0x7f09016e;

    public static final int imgRechargeRight = 0x7f09016f;

    public static final int imgRechargeSuccess = 0x7f090170;

    public static final int imgRemainingDay = 0x7f090171;

    public static final int imgRight = 0x7f090172;

    public static final int imgRightArrow = 0x7f090173;

    public static final int imgStatusDns = 0x7f090174;

    public static final int imgStatusRouter = 0x7f090175;

    public static final int imgStatusServer = 0x7f090176;

    public static final int iv_icon = 0x7f090183;

    public static final int left = 0x7f0901a9;

    public static final int llBlock = 0x7f0901b2;

    public static final int llBottom = 0x7f0901b3;

    public static final int llCleanCache = 0x7f0901b4;

    public static final int llContactCustomerService = 0x7f0901b5;

    public static final int llContainer = 0x7f0901b6;

    public static final int llContent = 0x7f0901b7;

    public static final int llCooperateDesc = 0x7f0901b8;

    public static final int llDate = 0x7f0901b9;

    public static final int llDeviceTest = 0x7f0901ba;

    public static final int llNetSpeedTest = 0x7f0901bb;

    public static final int llQrCode = 0x7f0901bc;

    public static final int llRight = 0x7f0901bd;

    public static final int llRightIcon = 0x7f0901be;

    public static final int llSpeed = 0x7f0901bf;

    public static final int llTop = 0x7f0901c0;

    public static final int llUserInfo = 0x7f0901c1;

    public static final int pbCategory = 0x7f090245;

    public static final int pbChannel = 0x7f090246;

    public static final int pbCooperateLoading = 0x7f090247;

    public static final int pbDownLoading = 0x7f090248;

    public static final int pbLoading = 0x7f090249;

    public static final int pbLoadingDNS = 0x7f09024a;

    public static final int pbLoadingRouter = 0x7f09024b;

    public static final int pbLoadingServer = 0x7f09024c;

    public static final int pbProgram = 0x7f09024d;

    public static final int right = 0x7f090265;

    public static final int sbProgress = 0x7f090274;

    public static final int sclBottomButtons = 0x7f090277;

    public static final int sclEnjoyCardCooperate = 0x7f090278;

    public static final int sclPay = 0x7f090279;

    public static final int sllPreview = 0x7f09029a;

    public static final int stvCode = 0x7f0902b8;

    public static final int stvConfirm = 0x7f0902b9;

    public static final int stvEight = 0x7f0902ba;

    public static final int stvFive = 0x7f0902bb;

    public static final int stvFour = 0x7f0902bc;

    public static final int stvNine = 0x7f0902bd;

    public static final int stvOne = 0x7f0902be;

    public static final int stvSeven = 0x7f0902bf;

    public static final int stvSix = 0x7f0902c0;

    public static final int stvThree = 0x7f0902c1;

    public static final int stvTwo = 0x7f0902c2;

    public static final int stvZero = 0x7f0902c3;

    public static final int svUpgradeContent = 0x7f0902c6;

    public static final int tabAllChannelCategory = 0x7f0902c9;

    public static final int tabCategory = 0x7f0902ca;

    public static final int tabHomeCategory = 0x7f0902cb;

    public static final int tabLocalChannelCategory = 0x7f0902cc;

    public static final int tag_data = 0x7f0902d2;

    public static final int tag_position = 0x7f0902d6;

    public static final int top = 0x7f0902f8;

    public static final int tvActivationCode = 0x7f090309;

    public static final int tvAutoHideTips = 0x7f09030a;

    public static final int tvBlock = 0x7f09030b;

    public static final int tvCancel = 0x7f09030c;

    public static final int tvCategory = 0x7f09030d;

    public static final int tvChannel = 0x7f09030e;

    public static final int tvChannelName = 0x7f09030f;

    public static final int tvChannelTitle = 0x7f090310;

    public static final int tvCleanCacheDesc = 0x7f090311;

    public static final int tvConfirm = 0x7f090312;

    public static final int tvContent = 0x7f090313;

    public static final int tvCooperateQrcodeLoadFail = 0x7f090314;

    public static final int tvCooperateTips = 0x7f090315;

    public static final int tvCoreCountCurrent = 0x7f090316;

    public static final int tvCoreCountSuggest = 0x7f090317;

    public static final int tvCpuFrequencyCurrent = 0x7f090318;

    public static final int tvCpuFrequencySuggest = 0x7f090319;

    public static final int tvCurrentTvInfo = 0x7f09031a;

    public static final int tvDesc = 0x7f09031b;

    public static final int tvDns = 0x7f09031c;

    public static final int tvDuration = 0x7f09031d;

    public static final int tvEnjoyCardStatus = 0x7f09031e;

    public static final int tvEnjoyCardTitle = 0x7f09031f;

    public static final int tvFreeMemCurrent = 0x7f090320;

    public static final int tvFreeMemSuggest = 0x7f090321;

    public static final int tvGateway = 0x7f090322;

    public static final int tvIgnore = 0x7f090323;

    public static final int tvIp = 0x7f090324;

    public static final int tvLogin = 0x7f090325;

    public static final int tvMac = 0x7f090326;

    public static final int tvNetworkStatus = 0x7f090327;

    public static final int tvNetworkTypeCurrent = 0x7f090328;

    public static final int tvNetworkTypeSuggest = 0x7f090329;

    public static final int tvNextTvInfo = 0x7f09032a;

    public static final int tvNikeName = 0x7f09032b;

    public static final int tvNowPrice = 0x7f09032c;

    public static final int tvOriginalPrice = 0x7f09032d;

    public static final int tvPayTips = 0x7f09032e;

    public static final int tvPerformanceLag = 0x7f09032f;

    public static final int tvPreviewFinishedTips = 0x7f090330;

    public static final int tvPreviewTips = 0x7f090331;

    public static final int tvProgram = 0x7f090332;

    public static final int tvProtocol = 0x7f090333;

    public static final int tvProvince = 0x7f090334;

    public static final int tvQrcodeLoadFail = 0x7f090335;

    public static final int tvRecentlyWatchProgramName = 0x7f090336;

    public static final int tvRecentlyWatchTvName = 0x7f090337;

    public static final int tvRechargeSuccessDue = 0x7f090338;

    public static final int tvRechargeSuccessTitle = 0x7f090339;

    public static final int tvRemainingDayDesc = 0x7f09033a;

    public static final int tvRemainingDayTitle = 0x7f09033b;

    public static final int tvRight = 0x7f09033c;

    public static final int tvRight1 = 0x7f09033d;

    public static final int tvRight2 = 0x7f09033e;

    public static final int tvSpeed = 0x7f09033f;

    public static final int tvSpeedTestStatus = 0x7f090340;

    public static final int tvSpeedUnit = 0x7f090341;

    public static final int tvThirdLag = 0x7f090342;

    public static final int tvTime = 0x7f090343;

    public static final int tvTips = 0x7f090344;

    public static final int tvTitle = 0x7f090345;

    public static final int tvTotalMemCurrent = 0x7f090346;

    public static final int tvTotalMemSuggest = 0x7f090347;

    public static final int tvTvBusLag = 0x7f090348;

    public static final int tvTvName = 0x7f090349;

    public static final int tvTvTitle = 0x7f09034a;

    public static final int tvUpgradeDesc = 0x7f09034b;

    public static final int tvUserId = 0x7f09034c;

    public static final int tvVersion = 0x7f09034d;

    public static final int tvVip = 0x7f09034e;

    public static final int tv_title = 0x7f09034f;

    public static final int vgCategory = 0x7f090360;

    public static final int vgChannels = 0x7f090361;

    public static final int vgDate = 0x7f090362;

    public static final int vgProgram = 0x7f090363;

    public static final int vgProvinces = 0x7f090364;

    public static final int videoView = 0x7f090365;

    public static final int viewCenter = 0x7f090368;

    public static final int viewDividerCategory = 0x7f090369;

    public static final int viewDividerDate = 0x7f09036a;

    public static final int viewDividerProgram = 0x7f09036b;

    public static final int viewDividerProvince = 0x7f09036c;

    public static final int viewDiviver = 0x7f09036d;

    public static final int viewLeft = 0x7f09036e;

    public static final int viewPlaying = 0x7f09036f;

    public static final int viewRight = 0x7f090370;

    public static final int viewXiaoai = 0x7f090371;

    public static final int vpCategory = 0x7f090379;

    public static final int vpChannel = 0x7f09037a;

    public static final int vpContent = 0x7f09037b;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 0x7f0c001c;

    public static final int activity_app_upgrade = 0x7f0c001d;

    public static final int activity_contact_customer_service = 0x7f0c001e;

    public static final int activity_contact_us = 0x7f0c001f;

    public static final int activity_device_test = 0x7f0c0020;

    public static final int activity_enjoy_card = 0x7f0c0021;

    public static final int activity_enjoy_card_agreement = 0x7f0c0022;

    public static final int activity_enjoy_card_code = 0x7f0c0023;

    public static final int activity_feedback = 0x7f0c0024;

    public static final int activity_home = 0x7f0c0025;

    public static final int activity_network_checker = 0x7f0c0026;

    public static final int activity_network_speed_test = 0x7f0c0027;

    public static final int activity_player = 0x7f0c0028;

    public static final int activity_privacy_agreement = 0x7f0c0029;

    public static final int activity_splash = 0x7f0c002a;

    public static final int activity_watch_list = 0x7f0c002b;

    public static final int activity_web = 0x7f0c002c;

    public static final int dialog_app_latest_version_tips = 0x7f0c003e;

    public static final int dialog_app_upgrading_tips = 0x7f0c003f;

    public static final int dialog_clean_cache_finished_tips = 0x7f0c0040;

    public static final int dialog_enjoy_card_exit = 0x7f0c0041;

    public static final int dialog_enter_app_tips = 0x7f0c0042;

    public static final int dialog_login = 0x7f0c0044;

    public static final int dialog_login_related_tips = 0x7f0c0045;

    public static final int dialog_menu_port = 0x7f0c0046;

    public static final int dialog_need_recharge_enjoy_card = 0x7f0c0047;

    public static final int dialog_playback_lag = 0x7f0c0048;

    public static final int dialog_player_bottom = 0x7f0c0049;

    public static final int dialog_player_category = 0x7f0c004a;

    public static final int dialog_player_exit = 0x7f0c004b;

    public static final int dialog_player_setting = 0x7f0c004c;

    public static final int dialog_preview_finished = 0x7f0c004d;

    public static final int dialog_recharge_enjoy_card_success = 0x7f0c004e;

    public static final int dialog_test_lag = 0x7f0c004f;

    public static final int dialog_user_info = 0x7f0c0050;

    public static final int fragment_all_channel = 0x7f0c0051;

    public static final int fragment_channel = 0x7f0c0052;

    public static final int fragment_channel_port = 0x7f0c0053;

    public static final int fragment_horizontal_home = 0x7f0c0054;

    public static final int fragment_hot_channel = 0x7f0c0055;

    public static final int fragment_local_channel = 0x7f0c0056;

    public static final int fragment_local_channel_port = 0x7f0c0057;

    public static final int fragment_protocol = 0x7f0c0058;

    public static final int fragment_settings = 0x7f0c0059;

    public static final int fragment_vertical_home = 0x7f0c005a;

    public static final int item_about_us = 0x7f0c005d;

    public static final int item_enjoy_card = 0x7f0c005e;

    public static final int item_enjoy_card_rights_and_interests = 0x7f0c005f;

    public static final int item_home_channel = 0x7f0c0060;

    public static final int item_home_channel_port = 0x7f0c0061;

    public static final int item_hot_channel_banner = 0x7f0c0062;

    public static final int item_hot_channel_channel = 0x7f0c0063;

    public static final int item_player_category = 0x7f0c0064;

    public static final int item_player_channel = 0x7f0c0065;

    public static final int item_player_date = 0x7f0c0066;

    public static final int item_player_program = 0x7f0c0067;

    public static final int item_player_province = 0x7f0c0068;

    public static final int item_player_setting_category = 0x7f0c0069;

    public static final int item_player_setting_content = 0x7f0c006a;

    public static final int item_watch_list_channel = 0x7f0c006b;

    public static final int item_watch_list_title = 0x7f0c006c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg_hot_channel_recently_watch = 0x7f0e0000;

    public static final int bg_net_speed_test_bash_board = 0x7f0e0001;

    public static final int bg_playback_lag_tips = 0x7f0e0002;

    public static final int bg_player_change_channel = 0x7f0e0003;

    public static final int bg_player_change_channel_port = 0x7f0e0004;

    public static final int icon_about_us = 0x7f0e0006;

    public static final int icon_app_upgrade = 0x7f0e0007;

    public static final int icon_block_tips = 0x7f0e0008;

    public static final int icon_category_arrow_left = 0x7f0e0009;

    public static final int icon_category_arrow_right = 0x7f0e000a;

    public static final int icon_clean_cache = 0x7f0e000b;

    public static final int icon_clean_cache_finished = 0x7f0e000c;

    public static final int icon_contact_us = 0x7f0e000d;

    public static final int icon_default_avatar = 0x7f0e000e;

    public static final int icon_enjoy_card_code_delete = 0x7f0e000f;

    public static final int icon_enjoy_card_fast_stable = 0x7f0e0010;

    public static final int icon_enjoy_card_forward_backward = 0x7f0e0011;

    public static final int icon_enjoy_card_hd = 0x7f0e0012;

    public static final int icon_enjoy_card_look_back = 0x7f0e0013;

    public static final int icon_enjoy_card_multi_terminal_universal = 0x7f0e0014;

    public static final int icon_enjoy_card_no_ad = 0x7f0e0015;

    public static final int icon_home_title_copy_right = 0x7f0e0016;

    public static final int icon_hot_channel_recently_watch = 0x7f0e0017;

    public static final int icon_menu_port = 0x7f0e0018;

    public static final int icon_network_checker = 0x7f0e0019;

    public static final int icon_network_checker_dns = 0x7f0e001a;

    public static final int icon_network_checker_server = 0x7f0e001b;

    public static final int icon_network_checker_status_correct = 0x7f0e001c;

    public static final int icon_network_checker_status_incorrect = 0x7f0e001d;

    public static final int icon_network_checker_the_router = 0x7f0e001e;

    public static final int icon_network_checker_this_device = 0x7f0e001f;

    public static final int icon_opinion_feedback = 0x7f0e0020;

    public static final int icon_player_status_left_arrow = 0x7f0e0021;

    public static final int icon_player_status_playing = 0x7f0e0022;

    public static final int icon_player_status_right_arrow = 0x7f0e0023;

    public static final int icon_player_tips_left_right_btn = 0x7f0e0024;

    public static final int icon_player_tips_menu_btn = 0x7f0e0025;

    public static final int icon_player_tips_ok_btn = 0x7f0e0026;

    public static final int icon_player_tips_up_down_btn = 0x7f0e0027;

    public static final int icon_privacy_agreement = 0x7f0e0028;

    public static final int icon_recharge_enjoy_card_success_right = 0x7f0e0029;

    public static final int icon_setting_checked = 0x7f0e002a;

    public static final int icon_setting_right_arrow = 0x7f0e002b;

    public static final int img_contact_customer_service = 0x7f0e002c;

    public static final int img_device_test = 0x7f0e002d;

    public static final int img_enjoy_card_fast_stable = 0x7f0e002e;

    public static final int img_enjoy_card_forward_backward = 0x7f0e002f;

    public static final int img_enjoy_card_hd = 0x7f0e0030;

    public static final int img_enjoy_card_look_back = 0x7f0e0031;

    public static final int img_enjoy_card_no_ad = 0x7f0e0032;

    public static final int img_enjoy_card_pay_icon = 0x7f0e0033;

    public static final int img_enjoy_card_pay_icon_alipay = 0x7f0e0034;

    public static final int img_enjoy_card_pay_icon_all = 0x7f0e0035;

    public static final int img_enjoy_card_pay_icon_wxpay = 0x7f0e0036;

    public static final int img_enjoy_card_protocol_selected = 0x7f0e0037;

    public static final int img_enjoy_card_protocol_unselect = 0x7f0e0038;

    public static final int img_enjoy_card_rights_and_interests_divider = 0x7f0e0039;

    public static final int img_enjoy_card_title = 0x7f0e003a;

    public static final int img_net_speed_test = 0x7f0e003d;

    public static final int img_net_speed_test_dash_board_pointer = 0x7f0e003e;

    public static final int img_xiaoai_qrcode = 0x7f0e003f;
  }

  public static final class string {
    private string() {}

    public static final int about_us = 0x7f11001b;

    public static final int add_fav = 0x7f11001c;

    public static final int all_channel = 0x7f11001d;

    public static final int app_ip_address = 0x7f11001f;

    public static final int app_mac_address = 0x7f110020;

    public static final int app_name = 0x7f110021;

    public static final int app_name_title = 0x7f110022;

    public static final int app_setting = 0x7f110023;

    public static final int app_upgrade = 0x7f110024;

    public static final int app_upgrade_download_fail_tips = 0x7f110025;

    public static final int app_upgrade_downloading_tips = 0x7f110026;

    public static final int app_upgrade_is_new_tips = 0x7f110027;

    public static final int app_upgrade_not_upgrade = 0x7f110028;

    public static final int app_upgrade_upgrade_ignore = 0x7f110029;

    public static final int app_upgrade_upgrade_now = 0x7f11002a;

    public static final int app_upgrading = 0x7f11002b;

    public static final int app_user_info = 0x7f11002c;

    public static final int app_version_title = 0x7f11002d;

    public static final int back_tips = 0x7f11002f;

    public static final int block_is_black_user = 0x7f110030;

    public static final int cancel = 0x7f11003e;

    public static final int change_line = 0x7f11003f;

    public static final int change_source_or_setting = 0x7f110040;

    public static final int clean_cache = 0x7f110044;

    public static final int clean_cache_finished = 0x7f110045;

    public static final int confirm = 0x7f110047;

    public static final int contact_us = 0x7f110048;

    public static final int contact_us_bottom_tips = 0x7f110049;

    public static final int double_click_to_select_player_tips = 0x7f11004a;

    public static final int enjoy_card = 0x7f11004b;

    public static final int enjoy_card_activation_code = 0x7f11004c;

    public static final int enjoy_card_code_exchanging_tips = 0x7f11004d;

    public static final int enjoy_card_code_input_tips = 0x7f11004e;

    public static final int enjoy_card_code_title = 0x7f11004f;

    public static final int enjoy_card_exit_tips = 0x7f110050;

    public static final int enjoy_card_i_know = 0x7f110051;

    public static final int enjoy_card_login_merge_login = 0x7f110052;

    public static final int enjoy_card_login_merge_not_login = 0x7f110053;

    public static final int enjoy_card_login_merge_tips_desc = 0x7f110054;

    public static final int enjoy_card_login_merge_tips_title = 0x7f110055;

    public static final int enjoy_card_login_now = 0x7f110056;

    public static final int enjoy_card_login_tips_desc = 0x7f110057;

    public static final int enjoy_card_login_tips_title = 0x7f110058;

    public static final int enjoy_card_protocol = 0x7f110059;

    public static final int enjoy_card_rights_and_interests_fast_stable_desc = 0x7f11005a;

    public static final int enjoy_card_rights_and_interests_fast_stable_title = 0x7f11005b;

    public static final int enjoy_card_rights_and_interests_forward_backward_desc = 0x7f11005c;

    public static final int enjoy_card_rights_and_interests_forward_backward_title = 0x7f11005d;

    public static final int enjoy_card_rights_and_interests_hd_desc = 0x7f11005e;

    public static final int enjoy_card_rights_and_interests_hd_title = 0x7f11005f;

    public static final int enjoy_card_rights_and_interests_look_back_desc = 0x7f110060;

    public static final int enjoy_card_rights_and_interests_look_back_title = 0x7f110061;

    public static final int enjoy_card_rights_and_interests_multi_terminal_universal_desc = 0x7f110062;

    public static final int enjoy_card_rights_and_interests_multi_terminal_universal_title = 0x7f110063;

    public static final int enjoy_card_rights_and_interests_no_ad_desc = 0x7f110064;

    public static final int enjoy_card_rights_and_interests_no_ad_title = 0x7f110065;

    public static final int exit_confirm_tips = 0x7f110068;

    public static final int fast_forward_and_fast_backward = 0x7f11006c;

    public static final int favorites = 0x7f11006d;

    public static final int feed_back_tips = 0x7f11006e;

    public static final int feedback = 0x7f11006f;

    public static final int feedback_black_screen = 0x7f110070;

    public static final int feedback_buffering = 0x7f110071;

    public static final int feedback_content_incorrect = 0x7f110072;

    public static final int feedback_fail_tips = 0x7f110073;

    public static final int feedback_not_have_video = 0x7f110074;

    public static final int feedback_not_synchronization = 0x7f110075;

    public static final int feedback_play_stuck = 0x7f110076;

    public static final int feedback_repeat = 0x7f110077;

    public static final int feedback_success_tips = 0x7f110078;

    public static final int go_to_live_room = 0x7f110079;

    public static final int guess_like = 0x7f11007a;

    public static final int hot_channel = 0x7f11007c;

    public static final int hot_channel_no_source_change_to_next = 0x7f11007d;

    public static final int hot_channel_no_source_play_error = 0x7f11007e;

    public static final int hot_channel_source_error_change_to_next = 0x7f11007f;

    public static final int hot_channel_source_error_play_error = 0x7f110080;

    public static final int live_video = 0x7f1100b2;

    public static final int local_channel = 0x7f1100b4;

    public static final int network_checker = 0x7f110119;

    public static final int network_checker_back = 0x7f11011a;

    public static final int network_checker_dns_status = 0x7f11011b;

    public static final int network_checker_local_network = 0x7f11011c;

    public static final int network_checker_repair = 0x7f11011d;

    public static final int network_checker_retry = 0x7f11011e;

    public static final int network_checker_server = 0x7f11011f;

    public static final int network_checker_this_device = 0x7f110120;

    public static final int opinion_feedback = 0x7f110121;

    public static final int player_core = 0x7f110128;

    public static final int player_core_exo = 0x7f110129;

    public static final int player_core_ijk = 0x7f11012a;

    public static final int player_core_system = 0x7f11012b;

    public static final int player_device_current_title = 0x7f11012c;

    public static final int player_device_suggest_title = 0x7f11012d;

    public static final int player_error_switch_channel_by_human = 0x7f11012e;

    public static final int player_exit_confirm_tips = 0x7f11012f;

    public static final int player_network_speed_test_tips = 0x7f110130;

    public static final int player_no = 0x7f110131;

    public static final int player_no_program_data = 0x7f110132;

    public static final int player_playback_contact_customer_service = 0x7f110133;

    public static final int player_playback_contact_customer_service_desc = 0x7f110134;

    public static final int player_playback_device_test = 0x7f110135;

    public static final int player_playback_lag = 0x7f110136;

    public static final int player_playback_lag_auto_hide_tips = 0x7f110137;

    public static final int player_playback_lag_desc = 0x7f110138;

    public static final int player_playback_lag_test = 0x7f110139;

    public static final int player_playback_lag_tips = 0x7f11013a;

    public static final int player_playback_net_speed_test = 0x7f11013b;

    public static final int player_playback_net_speed_test_finished = 0x7f11013c;

    public static final int player_playback_net_speed_test_not_tested = 0x7f11013d;

    public static final int player_playback_net_speed_test_testing = 0x7f11013e;

    public static final int player_switch_channel_tips_format = 0x7f11013f;

    public static final int player_switch_program_tips_format = 0x7f110140;

    public static final int player_switch_program_to_live_tips_format = 0x7f110141;

    public static final int player_this_channel_cannot_lookback = 0x7f110142;

    public static final int player_this_channel_not_have_source = 0x7f110143;

    public static final int player_yes = 0x7f110144;

    public static final int privacy_agreement = 0x7f110145;

    public static final int privacy_protocol = 0x7f110146;

    public static final int privacy_protocol_book_mark = 0x7f110147;

    public static final int program_list = 0x7f110148;

    public static final int protocol_agree = 0x7f110149;

    public static final int protocol_agreement = 0x7f11014a;

    public static final int protocol_disagree = 0x7f11014b;

    public static final int recently_watched = 0x7f11014c;

    public static final int recharge_enjoy_card_success = 0x7f11014d;

    public static final int remove_fav = 0x7f11014e;

    public static final int restart_fail_tips = 0x7f11014f;

    public static final int scale_type = 0x7f110150;

    public static final int scale_type_16_9 = 0x7f110151;

    public static final int scale_type_4_3 = 0x7f110152;

    public static final int scale_type_default = 0x7f110153;

    public static final int scale_type_fill = 0x7f110154;

    public static final int scan_to_download_app = 0x7f110155;

    public static final int this_video_cannot_play_back_by_copyright = 0x7f110166;

    public static final int user_agreement = 0x7f110167;

    public static final int user_agreement_book_mark = 0x7f110168;

    public static final int video_decoder = 0x7f110169;

    public static final int video_decoder_auto = 0x7f11016a;

    public static final int video_decoder_cannot_soft_tips = 0x7f11016b;

    public static final int video_decoder_hard = 0x7f11016c;

    public static final int video_decoder_soft = 0x7f11016d;

    public static final int video_source = 0x7f11016e;
  }

  public static final class style {
    private style() {}

    public static final int HomeCategoryTabTextStyle = 0x7f120123;

    public static final int PlayerSeekbarStyle = 0x7f120146;

    public static final int Theme_Dialog_Protocol = 0x7f120256;

    public static final int Theme_Main = 0x7f120262;

    public static final int Theme_Splash = 0x7f1202ad;

    public static final int TranslucentStyle = 0x7f120320;

    public static final int app_upgrade_dialog_anim = 0x7f1204ea;

    public static final int channel_menu_dialog_anim = 0x7f1204eb;

    public static final int player_bottom_menu_dialog_anim = 0x7f1204ed;

    public static final int setting_menu_dialog_anim = 0x7f1204ee;

    public static final int transBackgroundDialog = 0x7f1204ef;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] TriangleView = { 0x7f0305e7, 0x7f0305e8 };

    public static final int TriangleView_trv_color = 0;

    public static final int TriangleView_trv_direction = 1;
  }

  public static final class xml {
    private xml() {}

    public static final int file_paths = 0x7f150000;

    public static final int network_security_config = 0x7f150001;
  }
}
