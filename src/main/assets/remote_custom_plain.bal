{"views": [
{"name":"panelsettings","type":"Panel","parent":"","left":0,"top":0,"width":"100%x","height":"100%y","visible":false},
{"name":"svlist","type":"ScrollView","parent":"","left":0,"top":0,"width":"100%x","height":"100%y","visible":false},
{"name":"lbl_control","type":"Label","parent":"","left":0,"top":0,"width":"83.33%x","height":"7%y","event":"lbl_Control","textSize":13,"textColor":"#FFFFFFFF","color":"#FF202020","gravity":17},
{"name":"btncallmenu","type":"Button","parent":"","left":"83.33%x","top":0,"width":"16.67%x","height":"7%y","text":"Menu","event":"btnCallMenu","textSize":12,"color":"#FF455A64","textColor":"#FFFFFFFF"},
{"name":"imgpoweron","type":"ImageView","parent":"","left":0,"top":0,"width":48,"height":48,"image":"power_on.png","visible":false},
{"name":"imgpoweroff","type":"ImageView","parent":"","left":48,"top":0,"width":48,"height":48,"image":"power_off.png","visible":false},
{"name":"imgpowerunknown","type":"ImageView","parent":"","left":96,"top":0,"width":48,"height":48,"image":"power_unknown.png","visible":false}
]}
