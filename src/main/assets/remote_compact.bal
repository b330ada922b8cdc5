{"views": [
{"name":"lbl_control","type":"Label","parent":"","left":0,"top":0,"width":"85.71%x","height":"7%y","event":"lbl_Control","textSize":13,"textColor":"#FFFFFFFF","color":"#FF202020","gravity":17},
{"name":"btncallmenu","type":"Button","parent":"","left":"85.71%x","top":0,"width":"14.29%x","height":"7%y","text":"Menu","event":"btnCallMenu","textSize":10,"color":"#FF455A64","textColor":"#FFFFFFFF"},
{"name":"imgpoweron","type":"ImageView","parent":"","left":0,"top":0,"width":48,"height":48,"image":"power_on.png","visible":false},
{"name":"imgpoweroff","type":"ImageView","parent":"","left":48,"top":0,"width":48,"height":48,"image":"power_off.png","visible":false},
{"name":"imgpowerunknown","type":"ImageView","parent":"","left":96,"top":0,"width":48,"height":48,"image":"power_unknown.png","visible":false}
]}
